/*
 * Starts loading a sticky banner for one block and returns a flow that begins as null. The
 * analytics record and that flow are shared through a Ref with a DependencyContainer, which is set
 * as the banner's event listener along with the view, the callback, the ad type and the placement.
 * After the request is issued, the load start time is stamped and the start is logged.
 */
package app.ads

import android.content.Context
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdTheme
import com.dormedor.skorolek.App
import ad.analytics.AdAnalyticsData
import ad.analytics.AdKind
import ad.analytics.StoreListBase
import app.ads2.AdType
import adlisteners.DependencyContainer
import ads2.AdPlacement
import app.di.FileUtils.log as logAds
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ui.AvmLayouts.defaultSpacing as screenPadding

class BannerAdLoader(
    val blockId: String,
    val lightTheme: Boolean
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
            adType = AdKind.BANNER
        )

        val emitter =
            MutableStateFlow<Any?>(null)
        val context: Context =
            App.instance!!

        val bAdView =
            BannerAdView(context)

        val metrics =
            context.resources.displayMetrics
        // Screen width in dp, rounded: 1080 px at density 2.75 gives 392.7, so 393. The side
        // paddings are then taken off this value.
        val w =
            (metrics.widthPixels / metrics.density).roundToInt()

        // sticky banner spans the screen width minus the side paddings
        bAdView.setAdSize(
            BannerAdSize.stickySize(
                context,
                w - (screenPadding * 2).value.roundToInt()
            )
        )

        bAdView.setAdUnitId(blockId)

        // Whatever the listener writes into the emitter reaches the caller, since it is the flow
        // this method returns.
        bAdView.setBannerAdEventListener(
            DependencyContainer(
                state,
                this,
                callback,
                emitter,
                bAdView,
                adType,
                placementType
            )
        )

        val theme =
            if (lightTheme) {
                AdTheme.LIGHT
            } else {
                AdTheme.DARK
            }

        bAdView.loadAd(AdRequest.Builder()
            .setPreferredTheme(theme)
            .build())

        // Taken right after loadAd is called; copy keeps the blockId and ad kind from the initial
        // record.
        state.element = state.element.copy(
            loadStartTime =
                System.currentTimeMillis()
        )

        logAds(
            "ADLOGS $blockId STARTED"
        )

        return emitter
    }
}
