/*
 * Suspends until FeedUtils.loadState returns the bottom sheet state for the configured company id.
 */
package app.scanmap

import app.companymap.CompanyData as MapConfig
import app.ui3.BottomSheetState
import app.ui3.FeedUtils

class DelayCoroutine(private val config: MapConfig) {
    suspend fun run(): BottomSheetState {
        return FeedUtils.loadState(config.companyId)
    }
}
