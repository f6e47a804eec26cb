package adbindings

import ad.analytics.AdAnalyticsData
import ad.analytics.StoreListBase
import ads2.AdPlacement
import app.ads.AdImpressionListener
import app.ads.renderNativeAd
import app.ads2.AdType
import app.di.FileUtils
import app.screens.inflateNativeAd
import com.dormedor.skorolek.App
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The load listener of NativeAdBlockLoader: a loaded native ad is inflated into its layout, bound,
 * given the impression listener (kind 1), and sent as YandexAdNativeData into the slot's flow; then
 * the load ends (callback). A failed load only ends it.
 */
class ActivityBinding(
    private val state: Ref.ObjectRef<AdAnalyticsData>,
    private val loader: StoreListBase,
    private val callback: () -> Unit,
    private val adType: AdType,
    private val placement: AdPlacement?,
    private val emitter: MutableStateFlow<Any?>,
    private val kind: Int,
) : NativeAdLoadListener {
    override fun onAdLoaded(nativeAd: NativeAd) {
        FileUtils.log("ADLOGS ${state.element.blockId} LOADED")
        val (binder, view) = inflateNativeAd(nativeAd.adAssets, App.instance!!, nativeAd, nativeAd.adType)
        nativeAd.bindNativeAd(binder)
        nativeAd.setNativeAdEventListener(AdImpressionListener(state, adType, placement, 1))
        FileUtils.appScope().launch {
            renderNativeAd(emitter, view, nativeAd, state)
            callback()
        }
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        FileUtils.log("ADLOGS ${state.element.blockId} FAILED ${error.description}")
        callback()
    }
}
