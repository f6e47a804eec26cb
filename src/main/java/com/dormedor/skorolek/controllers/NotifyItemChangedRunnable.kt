/*
 * Posted to the UI thread by ContextDialogAsyncFunction, it makes the adapter rebind the item at
 * the callback's toPosition.
 */
package com.dormedor.skorolek.controllers

class NotifyItemChangedRunnable(private val parent: ContextDialogAsyncFunction) : Runnable {
    override fun run() {
        parent.parent.parent.parent.parent.fragment._adapter.notifyItemChanged(parent.parent.toPosition)
    }
}
