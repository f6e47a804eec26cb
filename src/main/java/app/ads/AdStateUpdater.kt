/*
 * Stamps the render start time and cache flag on the shared analytics record by replacing it
 * through the Ref. Every kind branch writes the same two fields, and copy keeps the record's other
 * fields.
 */
package app.ads

import ad.analytics.AdAnalyticsData
import kotlin.jvm.internal.Ref

class AdStateUpdater(
    val state: Ref.ObjectRef<AdAnalyticsData>,
    val kind: Int
) : (Long, Boolean) -> Unit {

    override fun invoke(
        start: Long,
        isCached: Boolean
    ) {
        when (kind) {
            0 -> {
                state.element = state.element.copy(
                    renderStartTime = start,
                    isCached = isCached
                )
            }

            1 -> {
                state.element = state.element.copy(
                    renderStartTime = start,
                    isCached = isCached
                )
            }

            else -> {
                state.element = state.element.copy(
                    renderStartTime = start,
                    isCached = isCached
                )
            }
        }
    }
}
