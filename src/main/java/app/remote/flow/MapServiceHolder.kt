/*
 * Holds one CategoryApi, created lazily from the shared ktorfit instance.
 */
package app.remote.flow

import app.network.KtorfitHolder
import app.network.CategoryApi

object MapServiceHolder {

    val instance = CategoryApi(KtorfitHolder.ktorfit)
}
