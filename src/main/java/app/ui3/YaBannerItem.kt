/*
 * Banner ad list item whose loading starts once per instance, guarded by its own mutex and run in
 * its own coroutine scope.
 */
package app.ui3

import app.ads2.AdSource
import app.ads2.AdType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import app.di.FileUtils
import ad.analytics.StoreScreen

class YaBannerItem(
    @JvmField
    var isLoading: Boolean,
    val data: StoreScreen?,
    val isCached: Boolean?,
    val adSource: AdSource,
    val adType: AdType
) : UiEventBase() {

    /**
     * Each instance gets its own mutex and scope, which equals, hashCode and toString leave out,
     * so two equal items still lock and load separately.
     */
    val mutex = Mutex()
    val scope: CoroutineScope = FileUtils.newScope()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is YaBannerItem) return false

        if (isLoading != other.isLoading) return false
        if (data != other.data) return false
        if (isCached != other.isCached) return false
        if (adSource != other.adSource) return false
        if (adType != other.adType) return false

        return true
    }

    /**
     * isLoading is mutable and part of the hash, so an item's hash changes once loading starts;
     * take care when using it as a key in hash sets or maps.
     */
    override fun hashCode(): Int {
        var result = isLoading.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (isCached?.hashCode() ?: 0)
        result = 31 * result + adSource.hashCode()
        result = 31 * result + adType.hashCode()
        return result
    }

    override fun toString(): String {
        return "YaBannerItem(isLoading=$isLoading, " +
                "data=$data, " +
                "isCached=$isCached, " +
                "adSource=$adSource, " +
                "adType=$adType" +
                ")"
    }
}
