/*
 * Holds one RecordApi built on the shared ktorfit instance, created on first access.
 */
package app.remote.flow

import app.network.KtorfitHolder
import app.network.RecordApi

object ItemApiHolder {
    val service = RecordApi(
        KtorfitHolder.ktorfit
    )
}
