/*
 * Cancel tap for an editable row: it only calls the row's edit-mode callback with false and sends
 * no request.
 */
package com.dormedor.skorolek.controllers

import android.view.View

/** Leaves edit mode without saving. */
class BasketSheetFragmentMyListAdapterCancelEditClickListener(
    private val editMode: ((value: Boolean) -> Unit)
) : View.OnClickListener {

    override fun onClick(v: View) {
        editMode(false)
    }
}
