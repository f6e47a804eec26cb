/*
 * Holds one MetricsApi, created on first object access from KtorfitHolder.ktorfit.
 */
package app.remote.flow

import app.network.KtorfitHolder
import app.network.MetricsApi

object ResultServiceHolder {

    val instance = MetricsApi(KtorfitHolder.ktorfit)
}
