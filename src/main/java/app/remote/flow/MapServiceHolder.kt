package app.remote.flow

import app.client.KtorfitProvider
import app.network.CategoryApi

object MapServiceHolder {

    /**
     * CategoryApi created on first object access; TokenCountMapFlow reads it on every collect.
     */
    val instance = CategoryApi(KtorfitProvider.ktorfit)
}
