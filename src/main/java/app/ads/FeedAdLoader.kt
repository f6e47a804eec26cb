/*
 * Builds a feed ad for one block and returns a flow that starts as null. A FeedAdLoadHolder is the
 * load listener and gets the shared analytics record, the flow, the callback and the adapter. An
 * AdImpressionListener of kind 0 on the adapter reports impressions on the same record. Both
 * listeners are attached, and the load start is stamped and logged, before preloadAd is called.
 */
package app.ads

import ad.analytics.AdAnalyticsData
import ad.analytics.AdKind
import ad.analytics.StoreListBase
import app.ads2.AdType
import com.yandex.mobile.ads.feed.FeedAd
import com.yandex.mobile.ads.feed.FeedAdAdapter
import com.yandex.mobile.ads.feed.FeedAdAppearance
import com.yandex.mobile.ads.feed.FeedAdRequestConfiguration
import com.dormedor.skorolek.App
import app.di.FileUtils.log as logAds
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import ads2.AdPlacement

class FeedAdLoader(
    val blockId: String
) : StoreListBase() {
    override fun buildFlow(
        callback: () -> Unit,
        adType: AdType,
        placementType: AdPlacement?
    ): MutableStateFlow<Any?> {

        val state =
            Ref.ObjectRef<AdAnalyticsData>()
        state.element = AdAnalyticsData(
            blockId = blockId,
            adType = AdKind.FEED
        )

        val emitter =
            MutableStateFlow<Any?>(null)

        val app: App =
            App.instance!!

        val metrics =
            app.resources.displayMetrics
        val width =
            metrics.widthPixels

        // Card width in dp less 32: 1080 px at density 2.75 gives 392.7, rounded to 393, minus 32
        // is 361. The holder is given the raw pixel width instead.
        val adWidth =
            (width / metrics.density).roundToInt() - 32

        val appearance =
            FeedAdAppearance.Builder(adWidth)
                .setCardCornerRadius(
                    8.0.toDouble()
                )
                .build()

        val config =
            FeedAdRequestConfiguration.Builder(
                blockId
            ).build()

        val ad =
            FeedAd.Builder(
                app,
                config,
                appearance
            ).build()

        val adapter =
            FeedAdAdapter(ad)

        val holder = FeedAdLoadHolder(
            state,
            this,
            callback,
            emitter,
            app,
            width,
            metrics,
            adapter
        )
        ad.setLoadListener(holder)

        adapter.setEventListener(
            AdImpressionListener(
                state,
                adType,
                placementType,
                0
            )
        )

        // Stamped before preloadAd, so the start time precedes the load request.
        state.element = state.element.copy(
            loadStartTime =
                System.currentTimeMillis()
        )

        logAds(
            "ADLOGS $blockId STARTED"
        )
        ad.preloadAd()

        return emitter
    }
}
