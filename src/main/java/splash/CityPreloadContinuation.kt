/*
 * When run, it sets SettingsViewModel's queue count from adFreeQueueItems() and does not use the
 * passed scope.
 */
package splash

import app.ui3.SettingsViewModel
import app.ui3.adFreeQueueItems
import kotlinx.coroutines.CoroutineScope

class CityPreloadContinuation : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SettingsViewModel.INSTANCE.updateQueueCount(adFreeQueueItems())
    }
}
