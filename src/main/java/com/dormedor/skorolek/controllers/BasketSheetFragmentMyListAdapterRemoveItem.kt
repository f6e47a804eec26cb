package com.dormedor.skorolek.controllers

import com.dormedor.skorolek.controllers.BasketSheetFragment.myListAdapter

/** Removes the row at the given position from the list. */
class BasketSheetFragmentMyListAdapterRemoveItem(
    private val adapter: myListAdapter,
    private val position: Int
) : (() -> Unit) {
    private val item = adapter.fragment._listItems[position]

    override fun invoke() {
        // The row is captured when the object is created and looked up again at call time, so
        // rows shifting before the call do not change which row is removed.
        val index = adapter.fragment._listItems.indexOf(item)
        if (index < 0) return
        adapter.fragment._listItems.removeAt(index)
        adapter.fragment._adapter.notifyItemRemoved(index)
    }
}
