package app.ui3

import ad.analytics.StoreScreen
import app.ads2.AdLimit
import app.ads2.AdLimitResult

class CompanySyncStep(
    private val source: AdLimit,
    private val request: YandexAdItem,
    private val emitter: StoreScreen
) {
    /**
     * Replaces request with a new item that holds the result, the source config and the original
     * meta.
     */
    suspend operator fun invoke(r: AdLimitResult) {
        emitter.replace(request, YandexAdItem(true, r, source.config, request.meta))
    }
}
