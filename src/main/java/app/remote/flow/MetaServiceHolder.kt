/*
 * Holds one MiscApi, created on first object access from KtorfitHolder.ktorfit.
 */
package app.remote.flow

import app.network.KtorfitHolder
import app.network.MiscApi

object MetaServiceHolder {

    val instance = MiscApi(KtorfitHolder.ktorfit)
}
