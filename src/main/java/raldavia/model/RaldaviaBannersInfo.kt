/*
 * Pairs a periodicity with banners; the companion's state flow shares one instance, null until
 * set.
 */
package raldavia.model

import kotlinx.coroutines.flow.MutableStateFlow

data class RaldaviaBannersInfo(
    @JvmField
    val periodicity: Int,
    @JvmField
    val banners: List<TallaToUiModel>
) {
    companion object {
        var instanceCount = 0
        val cache = MutableStateFlow<RaldaviaBannersInfo?>(null)
    }
}
