/*
 * Requests a native ad for one block and returns a flow that starts as null. An ActivityBinding of
 * kind 2 is the load listener and gets the shared record, callback, ad type, placement and flow.
 * The record starts with default fields, with no blockId or ad kind set here.
 */
package app.ads

import ad.analytics.AdAnalyticsData
import ad.analytics.StoreListBase
import app.ads2.AdType
import adbindings.ActivityBinding
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.dormedor.skorolek.App
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import ads2.AdPlacement

class NativeAdBlockLoader(
    val blockId: String
) : StoreListBase() {

    override fun buildFlow(
        callback: () -> Unit,
        type: AdType,
        placement: AdPlacement?
    ): MutableStateFlow<Any?> {
        val state =
            Ref.ObjectRef<AdAnalyticsData>()
        state.element = AdAnalyticsData()

        val emitter =
            MutableStateFlow<Any?>(null)

        val app: App =
            App.instance!!

        val loader = NativeAdLoader(app)

        // Images are not fetched with the ad; renderNativeAd later offers ad.loadImages as a
        // lambda for that.
        val cfg =
            NativeAdRequestConfiguration.Builder(blockId).setShouldLoadImagesAutomatically(false)
                .build()

        val listener =
            ActivityBinding(state, this, callback, type, placement, emitter, 2)
        loader.setAdLoadListener(listener)
        loader.loadAd(cfg)

        state.element = state.element.copy(
            loadStartTime =
                System.currentTimeMillis()
        )

        return emitter
    }
}
