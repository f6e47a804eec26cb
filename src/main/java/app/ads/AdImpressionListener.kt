/*
 * Turns an impression reported by either the feed or the native SDK listener into analytics. The
 * render end time is stamped on the record shared through the Ref, and the record is reported. For
 * feed ads the placement is also counted as shown in AdManager.
 */
package app.ads

import ad.analytics.AdAnalyticsData
import app.ads2.AdManager
import app.ads2.AdType
import app.util3.reportAdRendered
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.feed.FeedAdEventListener
import com.yandex.mobile.ads.nativeads.NativeAdEventListener
import ads2.AdPlacement
import kotlin.jvm.internal.Ref

class AdImpressionListener(
    val state: Ref.ObjectRef<AdAnalyticsData>,
    val source: AdType,
    val callback: AdPlacement?,
    val kind: Int
) : FeedAdEventListener, NativeAdEventListener {

    // The feed and the native SDK listeners both land in handleImpression.
    override fun onAdImpression(impressionData: ImpressionData?) = handleImpression(impressionData)
    override fun onImpression(impressionData: ImpressionData?) = handleImpression(impressionData)

    fun handleImpression(impressionData: ImpressionData?) {
        when (kind) {
            0 -> {
                // copy builds a new record, and assigning it to the Ref lets every holder of the
                // same Ref, such as AdStateUpdater, see the stamp before it is reported.
                state.element = state.element.copy(
                    renderEndTime = System.currentTimeMillis()
                )

                reportAdRendered(
                    analyticsData = state.element
                )

                // Non-feed sources, or a null placement, stop after the report.
                if (source == AdType.Feed) {
                    callback?.let { pl ->

                        AdManager.recordAdShown(source, pl.value())
                    }
                }
            }

            else -> {

                state.element = state.element.copy(
                    renderEndTime = System.currentTimeMillis()
                )

                reportAdRendered(
                    analyticsData = state.element
                )

                if (source == AdType.Feed) {
                    callback?.let { pl ->

                        AdManager.recordAdShown(source, pl.value())
                    }
                }
            }
        }
    }
}
