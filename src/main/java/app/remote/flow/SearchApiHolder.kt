/*
 * Holds one SearchApi built on the shared ktorfit instance, shared by searchFlow and
 * filteredSearchFlow.
 */
package app.remote.flow

import app.network.KtorfitHolder
import app.network.SearchApi

object SearchApiHolder {
    val service = SearchApi(
        KtorfitHolder.ktorfit
    )
}
