/*
 * Holds one queued ad entry: its source, an init flag, and an optional type and placement.
 */
package ads.queue

import app.ads2.AdSource
import app.ads2.AdType
import ads2.AdPlacement

data class QueueItem(
    val adSource: AdSource,
    val isInit: Boolean,
    val type: AdType?,
    val screen: AdPlacement?
)
