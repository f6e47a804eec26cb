package app.remote.flow

import app.network.KtorfitHolder
import app.network.api
import app.messaging.MessageUtils
import app.storage.LocalStore
import kotlinx.coroutines.flow.FlowCollector

class BannersEmitter(private val query: String) {

    suspend fun emitTo(collector: FlowCollector<List<*>>) {
        // The stored "token" entry, or an empty token when it is missing or has no value.
        val token = LocalStore.entries.firstOrNull { it.key == "token" }?.value ?: ""
        // An absent or empty token is still sent, so this request runs even without a stored
        // token.
        val response = KtorfitHolder.api.loadItems(token, query)
        val banners = response.data.items.map { MessageUtils.toBanner(it) }
        // The whole mapped list is emitted once, in the order the response returned the items.
        collector.emit(banners)
    }
}
