/*
 * Replaces a banner item in the view model with a rebuilt copy; a null loaded flag counts as
 * false, and the ad source and type carry over unchanged.
 */
package app.ui3

import app.ads2.AdLoadResult as CheckState
import ad.analytics.StoreScreen

class ChangeStateJob(
    private val source: CheckState,
    private val state: YaBannerItem,
    private val useCase: RubricEditViewModel
) {
    suspend fun run(screen: StoreScreen) {
        YaBannerItem(true, screen, source.loaded == true, state.adSource, state.adType)
            .let { useCase.replaceItem(state, it) }
    }
}
