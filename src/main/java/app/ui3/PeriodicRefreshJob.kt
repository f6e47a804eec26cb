package app.ui3

import app.util.CommonHelpers
import kotlinx.coroutines.delay

class PeriodicRefreshJob {
    suspend fun run() {
        // Ends only by cancellation; at second 45, it waits 1000*(60-45)+100 = 15,100 ms.
        while (true) {
            // Wait until just after the next full minute
            delay((1_000 * (60 - (CommonHelpers.currentTimeSeconds()) % 60)) + 100L)
            SettingsViewModel.INSTANCE.updateQueueCount(adFreeQueueItems())
        }
    }
}
