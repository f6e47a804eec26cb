package app.ads

import ad.analytics.AdAnalyticsData
import android.util.DisplayMetrics
import com.yandex.mobile.ads.feed.FeedAdAdapter
import com.yandex.mobile.ads.feed.FeedAdLoadListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.FileUtils.log as logAds
import com.dormedor.skorolek.App
import com.yandex.mobile.ads.common.AdRequestError
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds one feed load's context: the shared state ref, loader, completion callback, emitter, app,
 * width in px, metrics and adapter.
 */
class FeedAdLoadHolder(
    val state: Ref.ObjectRef<AdAnalyticsData>,
    val adLoader: FeedAdLoader,
    val scope: () -> Unit,
    val deferred: MutableStateFlow<Any?>,
    val app: App,
    val widthPixels: Int,
    val metrics: DisplayMetrics,
    val adapter: FeedAdAdapter
) : FeedAdLoadListener {
    /**
     * The loaded feed goes out as a list of the adapter's cards, the screen's width, in the slot's
     * flow; render start is stamped on the shared record as for the other loaders. Then the load
     * ends.
     */
    override fun onAdLoaded() {
        logAds("ADLOGS ${state.element.blockId} LOADED")
        val list = RecyclerView(app)
        list.layoutManager = LinearLayoutManager(app)
        list.adapter = adapter
        deferred.value = YandexAdBannerData(
            list,
            widthPixels.toDouble(),
            list.height.toDouble(),
            {},
            AdStateUpdater(state, 1),
        )
        scope()
    }

    /** A failed load only ends the load; the slot's flow stays empty. */
    override fun onAdFailedToLoad(error: AdRequestError) {
        logAds("ADLOGS ${state.element.blockId} FAILED ${error.description}")
        scope()
    }
}
