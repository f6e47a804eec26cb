/*
 * Fetches discount details for a name with the stored token, or an empty one, and emits the data.
 */
package app.remote.flow

import prefs.PrefKey
import kotlinx.coroutines.flow.flow

fun searchFlow(name: String) = flow {
    val token = PrefKey.token.read() ?: ""
    val items = SearchApiHolder.service.getDiscountDetails(token, name).data
    emit(items)
}
