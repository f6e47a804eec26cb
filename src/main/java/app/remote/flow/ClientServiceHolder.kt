package app.remote.flow

import app.network.KtorfitHolder
import app.network.CacheApi

object ClientServiceHolder {

    /**
     * Built once, on first access to this object, from KtorfitHolder's shared ktorfit.
     */
    val instance = CacheApi(KtorfitHolder.ktorfit)
}
