package splash

import app.ui3.Queues
import kotlinx.coroutines.CoroutineScope

class CityPreloadContinuation : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Brings the queue count in line with Scheduler's current queue items.
        Queues.queue.updateQueueCount(emptyList())
    }
}
