package com.dormedor.skorolek.controllers

import android.view.View
import com.dormedor.skorolek.controllers.BasketSheetFragment.ListItemCustom
import com.dormedor.skorolek.controllers.BasketSheetFragment.myListAdapter

/** Removes the custom item from the list and deletes it on the server. */
class BasketSheetFragmentMyListAdapterDeleteItemClickListener(
    private val adapter: myListAdapter,
    private val listItem: ListItemCustom
) : View.OnClickListener {

    override fun onClick(v: View) {
        val ind = adapter.fragment._listItems.indexOf(listItem)
        // The item may already be gone after a repeated click
        if (ind == -1) return
        // The row leaves the list before the server is called, and notifyItemRemoved gets the same
        // index so the matching row animates out.
        adapter.fragment._listItems.removeAt(ind)
        adapter.fragment._adapter.notifyItemRemoved(ind)

        adapter.fragment.procBasketCustom(listItem.basketCustom.delApiUrl, false, true)
    }
}
