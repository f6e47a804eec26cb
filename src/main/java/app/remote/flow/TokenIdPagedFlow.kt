/*
 * Loads one profile page for the given size and path using the stored token, and emits the rubrics
 * mapped to company items.
 */
package app.remote.flow

import prefs.PrefKey
import app.util.CommonHelpers
import kotlinx.coroutines.flow.FlowCollector

class TokenIdPagedFlow(private val pageSize: Int, private val path: String) {

    suspend fun collect(collector: FlowCollector<Any>) {
        val token = PrefKey.token.read() ?: ""
        // The argument order here is pageSize, then token, then path.
        val response = SearchServiceHolder.instance.fetchProfileByIndex(pageSize, token, path)
        val list = response.data.rubrics.map { dto ->
            CommonHelpers.toCompanyItem(dto)
        }
        collector.emit(list)
    }
}
