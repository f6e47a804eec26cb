/*
 * Runs the given dialog action when a view is long-pressed.
 */
package com.dormedor.skorolek.controllers

import android.view.View

class ContextDialogLongClickListener(private val showContextDialog: ContextDialogAction): View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        showContextDialog ()
        // Returning true marks the long press as consumed, so no ordinary click follows it.
        return true
    }
}
