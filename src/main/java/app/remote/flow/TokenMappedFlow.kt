/*
 * Fetches the company list with the stored token but emits its cities field, each converted
 * through FileUtils.toCity.
 */
package app.remote.flow

import app.di.FileUtils
import prefs.PrefKey
import kotlinx.coroutines.flow.FlowCollector

class TokenMappedFlow {

    suspend fun collect(collector: FlowCollector<Any>) {
        val token = PrefKey.token.read() ?: ""
        val response = MetaServiceHolder.instance.fetchCompanyList(token)
        val list = response.data.cities.map { FileUtils.toCity(it) }
        collector.emit(list)
    }
}
