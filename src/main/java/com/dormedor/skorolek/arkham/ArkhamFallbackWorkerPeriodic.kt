/*
 * Background job that only records a "worker_periodic" event and reports success. It schedules
 * nothing itself, so any repetition depends on how it is enqueued.
 */
package com.dormedor.skorolek.arkham

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import shared.common.util.stats.EventTracker

class ArkhamFallbackWorkerPeriodic(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        EventTracker.track("worker_periodic")
        return Result.success()
    }
}
