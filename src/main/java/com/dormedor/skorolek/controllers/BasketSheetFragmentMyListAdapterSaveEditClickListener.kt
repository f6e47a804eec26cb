/*
 * Save tap on a custom item in edit mode. The trimmed input is encoded by zUtils.encode, appended
 * as the text parameter to the item's text-update url, and passed to the fragment's
 * procBasketCustom. Its callback receives the updated item, writes its text into the row, notifies
 * the adapter, leaves edit mode and stores the item on the list item.
 */
package com.dormedor.skorolek.controllers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dormedor.skorolek.controllers.BasketSheetFragment.ListItemCustom
import com.dormedor.skorolek.controllers.BasketSheetFragment.myListAdapter
import com.dormedor.skorolek.controllers.BasketSheetFragment.myListAdapter.VHCustom
import com.dormedor.skorolek.zUtils

/** Sends the edited text to the server and shows the updated item. */
class BasketSheetFragmentMyListAdapterSaveEditClickListener(
    private val adapter: myListAdapter,
    private val vh: RecyclerView.ViewHolder,
    private val listItem: ListItemCustom, private val editMode: ((value: Boolean) -> Unit)
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Surrounding spaces are cut, so "  milk " is sent as "milk".
        val newText = (vh as VHCustom).input.text.toString().trim().toString()
        adapter.fragment.procBasketCustom(
            listItem.basketCustom.upTextApiUrl + "&text=" + zUtils.encode(
                newText
            ), true, false
        ) {
            (vh as VHCustom).text.text = it.text
            adapter.fragment._adapter.notifyItemChanged(adapter.fragment._listItems.indexOf(listItem))
            editMode(false)
            // The returned item replaces basketCustom only after the UI steps, so later taps on
            // this row read their urls and text from the new object.
            listItem.basketCustom = it
        }
    }
}
