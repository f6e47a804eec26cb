/*
 * Background step of the pinned toggle. It waits briefly off the main thread, then posts
 * PinnedUiHandler to reload the list.
 */
package com.dormedor.skorolek.controllers

import androidx.appcompat.widget.SwitchCompat
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class PinnedTask(
    val toggle: PinnedToggleListener
) : (AnkoAsyncContext<SwitchCompat>) -> Unit {
    override fun invoke(ctx: AnkoAsyncContext<SwitchCompat>) {
        // This blocks the worker thread, not the UI, for 200 ms before the reload is queued.
        Thread.sleep(200)

        ctx.uiThread(PinnedUiHandler(this))
    }
}
