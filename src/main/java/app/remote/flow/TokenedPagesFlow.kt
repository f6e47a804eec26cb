/*
 * Fetches the sections for an owner id through PagesApiHolder and emits only the sections list,
 * sending an empty token if none is stored.
 */
package app.remote.flow

import prefs.PrefKey
import kotlinx.coroutines.flow.flow

fun tokenedPagesFlow(ownerId: Int) = flow {
    val token = PrefKey.token.read() ?: ""
    val pages = PagesApiHolder.service.getSections(token, ownerId).data.sections
    emit(pages)
}
