/*
 * Turns any click on the view into one call of the given dialog action.
 */
package com.dormedor.skorolek.controllers

import android.view.View

class ContextDialogClickListener(private val showContextDialog: ContextDialogAction): View.OnClickListener {
    override fun onClick(v: View?) {
        showContextDialog ()
    }
}
