package app.ads

import ad.analytics.AdAnalyticsData
import android.util.DisplayMetrics
import com.yandex.mobile.ads.feed.FeedAdAdapter
import com.yandex.mobile.ads.feed.FeedAdLoadListener
import com.dormedor.skorolek.App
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
}
