/*
 * Holds one ProfileApi2 built on the shared ktorfit instance, created on first access.
 */
package app.remote.flow

import app.network.KtorfitHolder
import app.network.ProfileApi2

object PagesApiHolder {
    val service = ProfileApi2(
        KtorfitHolder.ktorfit
    )
}
