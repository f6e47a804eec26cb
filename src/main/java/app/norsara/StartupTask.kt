package app.norsara

import com.bumptech.glide.c
import kotlinx.coroutines.CoroutineScope
import app.messaging.MessageUtils

/**
 * Waits for the shared init deferred, then runs the next startup step.
 */
class StartupTask {

    suspend fun run(scope: CoroutineScope) {
        val deferred = MessageUtils.initKmpDeferred
        // The next step runs only after init completes; await rethrows its failure.
        deferred.await()
        c.d()
    }
}
