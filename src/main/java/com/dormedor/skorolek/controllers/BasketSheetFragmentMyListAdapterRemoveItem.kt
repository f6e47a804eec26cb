package com.dormedor.skorolek.controllers

import com.dormedor.skorolek.controllers.BasketSheetFragment.myListAdapter

/** Removes the row at the given position from the list. */
class BasketSheetFragmentMyListAdapterRemoveItem(
    private val adapter: myListAdapter,
    private val position: Int
) : (() -> Unit) {
    override fun invoke() {
        // The position is fixed when the object is created, so if rows shift before the call, a
        // different row is removed.
        adapter.fragment._listItems.removeAt(position)
        adapter.fragment._adapter.notifyItemRemoved(position)
    }
}
