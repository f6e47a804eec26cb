/*
 * Wraps a MaterialDialog as a no-argument function that dismisses it when invoked.
 */
package com.dormedor.skorolek.controllers

import com.afollestad.materialdialogs.MaterialDialog

internal class DismissProgress(private val progressDialog: MaterialDialog) : () -> Unit {

    override fun invoke() {
        progressDialog.dismiss()
    }

}
