package app.network

/** The ApiService implementation over KtorfitHolder's one Ktorfit instance, as the remote flows call it. */
val KtorfitHolder.api: KtorfitApi by lazy { KtorfitApi(KtorfitHolder.ktorfit) }
