package app.ui2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.customview.widget.ViewDragHelper
import app.theme.CaptureSettings
import app.util.ErrorDetails
import camera.CameraSession
import camera.FocusCallback
import com.bytedance.sdk.openadsdk.core.vW.Cb.Hmc
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.journeyapps.barcodescanner.BarcodeView
import events.ResultDeliverer
import logging.LoggerHolder
import player.PlayerAccess
import preview.PreviewRequest
import refs.ResourceReference
import remote.RemoteServiceConnection
import reporting.ErrorCategory
import reporting.ErrorReason
import reporting.ErrorReporter
import resources.PaddedBox
import scanner.ScanSupport
import sheet.SettlingRunner
import signals.SignalEmitter
import tasks.ScheduledTask
import tasks.Scheduler
import work.PendingWork
import java.lang.ref.ReferenceQueue
import java.util.logging.Level

/**
 * The action is chosen by kind, and target is cast to a different type for each kind.
 */
class DispatchRunnable(val target: Any?,
                       val kind: Int) : Runnable {
    override fun run() {
        when(kind){
            0->{
                (target as UpdateHandler).sendEmptyMessage(1)
            }
            1->{
                val context = target as Activity
                val packageManager = context.packageManager
                val intent = packageManager.getLaunchIntentForPackage(context.packageName)
                if (intent != null) {
                    val componentName = intent.component
                    if (componentName != null) {
                        // The restart intent clears the task and starts the launch activity as its
                        // root.
                        context.startActivity(Intent.makeRestartActivityTask(componentName))
                    }
                }
                // The process exits even when no launch intent was found.
                Runtime.getRuntime().exit(0)
            }
            2->{
                val scheduler = target as Scheduler
                // runCalls is counted and the first task is taken under the same lock.
                val first = synchronized(scheduler) {
                    scheduler.runCalls++
                    scheduler.nextTask()
                }
                if (first != null) {
                    val thread = Thread.currentThread()
                    // The thread carries each task's name while it runs; finally restores the old
                    // name on every exit.
                    val oldName: String = thread.name
                    var task: ScheduledTask = first
                    try {
                        // Runs tasks one after another until the scheduler has none left for this thread.
                        while (true) {
                            thread.name = task.name
                            val logger = scheduler.logger
                            // Every task run here must have a queue, or this throws
                            // NullPointerException.
                            val queue = task.queue!!
                            val loggable = logger.isLoggable(Level.FINE)
                            val startTime: Long
                            if (loggable) {
                                startTime = System.nanoTime()
                                com.bumptech.glide.d_2.d(logger, task, queue, "starting")
                            } else {
                                // -1 is only a placeholder; elapsed time is computed only when
                                // logging is enabled.
                                startTime = -1L
                            }
                            val delayNanos = try {
                                task.runOnce()
                            } catch (e: Throwable) {
                                if (loggable) {
                                    com.bumptech.glide.d_2.d(logger, task, queue, "failed a run in " + com.bumptech.glide.d_2.o(System.nanoTime() - startTime))
                                }
                                // The rethrow reaches the outer catch, which records the run as
                                // failed.
                                throw e
                            }
                            if (loggable) {
                                com.bumptech.glide.d_2.d(logger, task, queue, "finished run in " + com.bumptech.glide.d_2.o(System.nanoTime() - startTime))
                            }
                            val next = synchronized(scheduler) {
                                // Rescheduling with delayNanos and taking the next task share one
                                // lock, so no other thread sees a state between them.
                                Scheduler.afterRun(scheduler, task, delayNanos, true)
                                scheduler.nextTask()
                            }
                            if (next == null) {
                                // No task is left for this thread; finally still restores the
                                // name.
                                return
                            }
                            task = next
                        }
                    } catch (e: Throwable) {
                        synchronized(scheduler) {
                            // A failed run is recorded with delay -1 before the error propagates.
                            Scheduler.afterRun(scheduler, task, -1L, false)
                        }
                        throw e
                    } finally {
                        thread.name = oldName
                    }
                }
            }
            3->{
                (target as ResultDeliverer).deliver(null)
            }
            4->{
                val manager = target as com.bumptech.glide.l
                manager.d.j(manager)
            }
            5->{
                val view = target as MediaView
                view.removeAllViews()
                view.mAdComponentViewApi = null
                // A fresh media view implementation is created through the loader, attached, then
                // initialized with the original constructor params.
                view.mMediaViewApi = DynamicLoaderFactory.makeLoader(view.mConstructorParams.getContext()).createMediaViewApi()
                view.attachAdComponentViewApi(view.mMediaViewApi)
                view.mMediaViewApi.initialize(view.mConstructorParams, view)
            }
            6->{
                (target as SignalEmitter).emit(null)
            }
            7->{
                (target as PendingWork).task.execute()
            }
            8->{
                val connection = target as RemoteServiceConnection
                // Binding happens under connection.lock.
                synchronized(connection.lock){
                    val intent = Intent()

                    intent.setClassName(
                        connection.packageName,
                        "com.digitalturbine.ignite.cl.IgniteRemoteService"
                    )
                    (connection.context)?.let {
                        try {
                            // BIND_AUTO_CREATE starts the service if it is not already running.
                            it.bindService(intent, connection, Context.BIND_AUTO_CREATE)
                        } catch (e: Throwable) {
                            LoggerHolder.instance.logger?.e("Failed to bind IgniteRemoteService", e)
                            val msg = e.message
                            // Bind failures mentioning too many bind requests are logged but not
                            // reported.
                            if (msg?.contains("Too many bind requests") != true) {
                                ErrorReporter.report(
                                    ErrorCategory.ONE_DT_GENERAL_ERROR, ErrorDetails.of(e, ErrorReason.IGNITE_SERVICE_UNAVAILABLE)
                                )
                            }
                        }
                    }
                }
            }
            9->{
                val box = target as PaddedBox
                while (true) {
                    try {
                        while (true) {
                            // remove() blocks until a reference is enqueued; each reference is
                            // passed to cleanup.
                            val wr = (box.referenceQueue as ReferenceQueue<*>).remove() as ResourceReference
                            box.cleanup(wr)
                        }
                    } catch (ex: InterruptedException) {
                        // The interrupt flag is restored, and the outer loop keeps waiting.
                        Thread.currentThread().interrupt()
                    }
                }
            }
            10->{
                val editText: View = (target as TextInputLayout).d.h
                editText.performClick()
                // Drawables jump to their final state, skipping the press animation.
                editText.jumpDrawablesToCurrentState()
            }
            11->{
                val player = target as Hmc
                if (PlayerAccess.aT(player) != null) {
                    val currPosition: Long = player.Tp()
                    if ((currPosition > 0L
                                && player.IW()
                                && PlayerAccess.rHy(player) != Long.MIN_VALUE)
                    ) {
                        try {
                            if (PlayerAccess.rHy(player) == currPosition) {
                                if (!PlayerAccess.Hmc(player)) {
                                    if (PlayerAccess.Cb(player) >= 400L) {
                                        PlayerAccess.aT(player,
                                            701,
                                            800
                                        )
                                        PlayerAccess.aT(player,
                                            true
                                        )
                                    }
                                }
                                PlayerAccess.aT(player,
                                    PlayerAccess.Cb(player)
                                            + PlayerAccess.uIh(player).toLong()
                                )
                            } else {
                                if (PlayerAccess.Hmc(player)) {
                                    PlayerAccess.rHy(player,
                                        PlayerAccess.IW(player) + PlayerAccess.Cb(player)
                                    )
                                    PlayerAccess.aT(player,
                                        702,
                                        800
                                    )
                                    PlayerAccess.IW(player)
                                    PlayerAccess.Um(player)
                                }
                                PlayerAccess.aT(player,
                                    0L
                                )
                                PlayerAccess.aT(player,
                                    false
                                )
                            }
                        } catch (e: Throwable) {
                            e.message
                        }
                    }
                    if (player.Zp() > 0L) {
                        if (PlayerAccess.rHy(player) != currPosition) {
                            PlayerAccess.aT(player,
                                currPosition,
                                player.Zp()
                            )
                        }

                        PlayerAccess.Hmc(player, currPosition)
                    }
                    if (player.rHy()) {
                        PlayerAccess.aT(player,
                            player.Zp(),
                            player.Zp()
                        )
                    } else {
                        if (PlayerAccess.TH(player) != null) {
                            // Reposts this same runnable, so the check repeats until player.rHy()
                            // is true or TH is null.
                            PlayerAccess.TH(player)
                                ?.postDelayed(this, PlayerAccess.uIh(player).toLong())
                        }
                    }
                }
            }
            12->{
                val runner = target as SettlingRunner
                // posted is cleared first so schedule can post this runner again.
                runner.posted = false
                val helper: ViewDragHelper? = (runner.behavior as BottomSheetBehavior<*>).M
                // While the drag helper is still settling, another step is scheduled toward
                // targetState.
                if (helper != null && helper.continueSettling(true)) {
                    runner.schedule(runner.targetState)
                } else {
                    val behavior = runner.behavior as BottomSheetBehavior<*>
                    if (behavior.L == 2) {
                        // Once settling ends, targetState is applied only while L equals 2.
                        behavior.m(runner.targetState)
                    }
                }
            }
            13->{
                val settings = target as CaptureSettings
                ScanSupport.refresh(settings.owner as BarcodeView)
            }
            14->{
                val controller = (target as FocusCallback).controller
                // The flag is cleared before focus() is called again.
                controller.focusing = false
                controller.focus()
            }
            else->{
                val request = target as PreviewRequest
                val controllerWrapper = (request.session as CameraSession).cameraHandle
                val capture = request.capture as CaptureSettings
                val theCamera = controllerWrapper.camera
                // A frame is requested only while the camera is open and previewing.
                if (theCamera != null && controllerWrapper.previewing) {
                    val callback = controllerWrapper.frameCallback
                    // The callback needs its target set before registration so the frame is
                    // delivered with this capture.
                    callback.target = capture
                    // A one-shot preview callback gets a single frame and is then removed.
                    theCamera.setOneShotPreviewCallback(callback)
                }
            }
        }
    }
}
