/*
 * Holds one ProfileApi, created on first object access from KtorfitHolder.ktorfit.
 */
package app.remote.flow

import app.network.KtorfitHolder
import app.network.ProfileApi

object SearchServiceHolder {

    val instance = ProfileApi(KtorfitHolder.ktorfit)
}
