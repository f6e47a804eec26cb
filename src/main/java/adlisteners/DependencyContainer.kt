package adlisteners

import ad.analytics.AdAnalyticsData
import ad.analytics.StoreListBase
import ads2.AdPlacement
import app.ads.YandexAdBannerData
import app.ads2.AdType
import app.di.FileUtils
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The banner listener of BannerAdLoader: once the banner has loaded it emits the banner view
 * (as YandexAdBannerData) into the slot's flow and ends the load (callback); a failed load only
 * ends it. Render start and end are stamped on the shared analytics record.
 */
class DependencyContainer(
    private val state: Ref.ObjectRef<AdAnalyticsData>,
    private val loader: StoreListBase,
    private val callback: () -> Unit,
    private val emitter: MutableStateFlow<Any?>,
    private val view: BannerAdView,
    private val adType: AdType,
    private val placement: AdPlacement?,
) : BannerAdEventListener {
    override fun onAdLoaded() {
        FileUtils.log("ADLOGS ${state.element.blockId} LOADED")
        emitter.value = YandexAdBannerData(
            view,
            view.width.toDouble(),
            view.height.toDouble(),
            {},
            { time, cached -> state.element = state.element.copy(renderStartTime = time, isCached = cached) },
        )
        callback()
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        FileUtils.log("ADLOGS ${state.element.blockId} FAILED ${error.description}")
        callback()
    }

    override fun onImpression(impressionData: ImpressionData?) {
        state.element = state.element.copy(renderEndTime = System.currentTimeMillis())
    }
}
