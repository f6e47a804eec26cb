/*
 * Runs a self-renewing one-off background job. Each run records a "worker_one" event and queues
 * its own successor, which waits two hours and starts only once a network connection is available.
 * The tag marks this chain's pending work, and every scheduling call cancels that tag before
 * enqueuing, so outside calls to scheduleNextWork restart the chain instead of adding parallel
 * copies.
 */
package com.dormedor.skorolek.arkham

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.di.FileUtils as Logger
import shared.common.util.stats.EventTracker
import java.util.concurrent.TimeUnit

class ArkhamFallbackWorkerOne(private val appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        EventTracker.track("worker_one")
        // The successor is queued before this run reports success. If scheduling throws, the
        // exception is only logged and the chain stops.
        scheduleNextWork(appContext)
        return Result.success()
    }

    companion object {
        // Replaces any pending run of this worker with a new one due two hours from now.
        private fun scheduleNextSafe(context: Context) {
            try {
                val thisWorkName = "ArkhamFallbackWorkerOne"
                val instance = WorkManager.getInstance(context)
                // Cancelling by tag first drops any already queued run, so two scheduling calls do
                // not leave two runs pending.
                instance.cancelAllWorkByTag(
                        thisWorkName)
                val constraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()

                val arkhamWorker: WorkRequest = OneTimeWorkRequestBuilder<ArkhamFallbackWorkerOne>()
                        .setConstraints(constraints)
                        .setInitialDelay(2, TimeUnit.HOURS)
                        .addTag(thisWorkName)
                        .build()

                WorkManager.getInstance(context).enqueue(arkhamWorker)
            } catch (e: Exception) {
                Logger.log("ArkhamFallbackWorkerOne.scheduleNextSafe()\n$e")
            }
        }

        fun scheduleNextWork(context: Context) {
            scheduleNextSafe(context)
        }
    }
}
