/*
 * Wraps a native ad view into YandexAdNativeData with the view's current size, a lambda that loads
 * the ad's images on demand, and an AdStateUpdater of kind 2. It then emits the result into the
 * flow.
 */
package app.ads

import ad.analytics.AdAnalyticsData
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun renderNativeAd(
    deferred: MutableStateFlow<Any?>,
    view: NativeAdView,
    ad: NativeAd,
    state: Ref.ObjectRef<AdAnalyticsData>
) {

    val nd =
        YandexAdNativeData(
            view,
            view.width.toDouble(),
            view.height.toDouble(),
            { ad.loadImages() },
            AdStateUpdater(state, 2)
        )

    deferred.emit(
        nd
    )
}
