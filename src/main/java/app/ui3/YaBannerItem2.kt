/*
 * Describes one ad banner slot and its load state. The mutex guards isLoading, and the scope is
 * where the loader collects ad state. Both are body properties, so equality and copy() ignore
 * them.
 */
package app.ui3

import ad.analytics.StoreScreen
import app.ads2.AdSource
import app.ads2.AdType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex

data class YaBannerItem2(
    @JvmField
    val id: String,
    var isLoading: Boolean,
    val data: StoreScreen?,
    val isCached: Boolean?,
    val adSource: AdSource,
    val adType: AdType
) {
    /**
     * SupervisorJob stops one failing child from cancelling the others in this scope.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val mutex = Mutex()

    override fun toString(): String =
        "YaBannerItem(id=$id, isLoading=$isLoading, data=$data, isCached=$isCached, adSource=$adSource, adType=$adType)"
}
