/*
 * Passes a queue list to the SettingsViewModel singleton's updateQueueCount.
 */
package app.ui3

import app.queue.QueueItem

class ListSaver {
    suspend fun save(items: List<QueueItem>) {
        SettingsViewModel.INSTANCE.updateQueueCount(items)
    }
}
