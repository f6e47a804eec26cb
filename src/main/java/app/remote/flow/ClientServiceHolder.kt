package app.remote.flow

import app.client.KtorfitProvider
import app.network.CacheApi

object ClientServiceHolder {

    /**
     * Built once, on first access to this object, from KtorfitProvider's shared ktorfit.
     */
    val instance = CacheApi(KtorfitProvider.ktorfit)
}
