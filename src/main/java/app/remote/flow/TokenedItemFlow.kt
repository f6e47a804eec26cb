/*
 * Fetches the company map for an owner id through ItemApiHolder and emits its data, sending an
 * empty token if none is stored.
 */
package app.remote.flow

import prefs.PrefKey
import kotlinx.coroutines.flow.flow

fun tokenedItemFlow(ownerId: Int) = flow {
    val token = PrefKey.token.read() ?: ""
    val item = ItemApiHolder.service.getCompanyMap(ownerId, token).data
    emit(item)
}
