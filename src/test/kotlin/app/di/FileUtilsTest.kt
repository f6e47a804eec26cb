/*
 * Checks that one job failing in FileUtils.appScope() leaves the scope usable: a job launched
 * afterwards still runs, and the scope's Job stays active.
 */
package app.di

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The process scope every background job is launched in (the coroutine layer). */
class FileUtilsTest {
    @Test
    fun oneFailedJobInTheAppScopeLeavesTheOthersRunning() = runBlocking {
        val quiet = CoroutineExceptionHandler { _, _ -> }
        // The empty handler takes the failure so it is not reported as uncaught. join returns once
        // the job has failed.
        FileUtils.appScope().launch(quiet) { error("failed job") }.join()

        val later = CompletableDeferred<String>()
        FileUtils.appScope().launch { later.complete("ran") }
        assertEquals("ran", withTimeout(5_000) { later.await() })
        assertTrue(FileUtils.appScope().coroutineContext[kotlinx.coroutines.Job]!!.isActive)
    }
}
