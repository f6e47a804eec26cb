/*
 * A WorkManager worker that runs FallbackRetryTask to completion on the worker thread and returns
 * success once the task returns.
 */
package com.dormedor.skorolek

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import norsara.FallbackRetryTask
import kotlinx.coroutines.runBlocking

class ArkhamFallbackWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
  override fun doWork(): Result {
    runBlocking { FallbackRetryTask(applicationContext).run() }
    return Result.success()
  }
}
