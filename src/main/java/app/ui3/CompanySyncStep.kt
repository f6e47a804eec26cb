/*
 * Replaces a YaBannerItem in the AuthBridge with a new one that carries the received StoreScreen
 * and the AdLimit's loaded value, keeping the request's adSource and adType.
 */
package app.ui3

import ad.analytics.StoreScreen
import app.ads2.AdLoadResult as AdLimit
import app.bridge.AuthBridge

class CompanySyncStep(
    private val source: AdLimit,
    private val request: YaBannerItem,
    private val emitter: AuthBridge
) {
    suspend operator fun invoke(r: StoreScreen) {
        emitter.replace(request, YaBannerItem(true, r, source.loaded, request.adSource, request.adType))
    }
}
