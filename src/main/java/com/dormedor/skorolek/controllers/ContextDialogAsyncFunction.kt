package com.dormedor.skorolek.controllers

import org.jetbrains.anko.AnkoAsyncContext

/**
 * Runs in an Anko async context off the UI thread, so the refresh is posted back to it.
 */
class ContextDialogAsyncFunction(val parent: ContextDialogCallback) :
    (AnkoAsyncContext<CompaniesFragment.myListAdapter>) -> Unit {
    override fun invoke(receiver: AnkoAsyncContext<CompaniesFragment.myListAdapter>) {
        // Short pause, then refresh the target item on the UI thread
        Thread.sleep(250)
        // The !! throws if the fragment detaches during the pause.
        parent.parent.parent.parent.fragment.activity!!
            .runOnUiThread(NotifyItemChangedRunnable(this))
    }
}
