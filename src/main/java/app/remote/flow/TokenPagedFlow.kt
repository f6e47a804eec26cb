/*
 * Runs a profile search for the query with the stored token and emits the returned rubrics as
 * company items built by CommonHelpers.
 */
package app.remote.flow

import prefs.PrefKey
import app.util.CommonHelpers
import kotlinx.coroutines.flow.FlowCollector

class TokenPagedFlow(private val query: String) {

    suspend fun collect(collector: FlowCollector<Any>) {
        val token = PrefKey.token.read() ?: ""
        val response = SearchServiceHolder.instance.fetchProfile(token, query)
        val list = response.data.rubrics.map { dto ->
            CommonHelpers.toCompanyItem(dto)
        }
        collector.emit(list)
    }
}
