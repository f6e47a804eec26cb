package com.dormedor.skorolek.controllers

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormedor.skorolek.controllers.BasketSheetFragment.myListAdapter.VHCustom

/** Copies the item's text into the input field and switches the row to edit mode. */
class BasketSheetFragmentMyListAdapterEditClickListener(
    private val vh: RecyclerView.ViewHolder,
    private val editMode: ((value: Boolean) -> Unit)
) : View.OnClickListener {

    override fun onClick(v: View) {
        (vh as VHCustom).input.setText(vh.text.text, TextView.BufferType.EDITABLE)
        editMode(true)
    }
}
