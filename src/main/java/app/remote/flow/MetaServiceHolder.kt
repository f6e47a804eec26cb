package app.remote.flow

import app.client.KtorfitProvider
import app.network.MiscApi

object MetaServiceHolder {

    /**
     * Shared MiscApi, used by TokenMappedFlow and TokenIdUnitFlow, built on first access.
     */
    val instance = MiscApi(KtorfitProvider.ktorfit)
}
