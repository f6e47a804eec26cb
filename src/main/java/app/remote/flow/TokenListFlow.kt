/*
 * Fetches companies from ItemApiHolder's service with the stored token and emits them converted by
 * toCompanyUi, keeping the server's order.
 */
package app.remote.flow

import app.common.toCompanyUi
import prefs.PrefKey
import kotlinx.coroutines.flow.FlowCollector

class TokenListFlow {

    suspend fun collect(collector: FlowCollector<Any>) {
        val api = ItemApiHolder.service
        val token = PrefKey.token.read() ?: ""
        val response = api.getCompany(token)
        val list = response.data.companies.map { dto ->
            dto.toCompanyUi()
        }
        collector.emit(list)
    }
}
