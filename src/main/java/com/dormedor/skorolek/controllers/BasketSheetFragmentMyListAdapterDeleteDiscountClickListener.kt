/*
 * Delete tap on a discount row. The row is taken out of the fragment's list and the adapter is
 * notified at once. After a pause on a background thread, the delete url goes through the shared
 * basket processor on the UI thread.
 */
package com.dormedor.skorolek.controllers

import android.view.View
import com.dormedor.skorolek.controllers.BasketSheetFragment.ListItemDiscount
import com.dormedor.skorolek.controllers.BasketSheetFragment.myListAdapter
import com.dormedor.skorolek.models.DiscountModel
import org.jetbrains.anko.doAsync

/** Removes the discount row and, after a short delay, deletes it from the basket. */
class BasketSheetFragmentMyListAdapterDeleteDiscountClickListener(
    private val adapter: myListAdapter,
    private val listItem: ListItemDiscount,
    private val basketProc: BasketSheetFragmentMyListAdapterBasketProc,
    private val discount: DiscountModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        val ind = adapter.fragment._listItems.indexOf(listItem)
        // An index of -1 means the row is already gone, for example after a second tap, so nothing
        // is removed or sent twice.
        if (ind == -1) return
        adapter.fragment._listItems.removeAt(ind)
        adapter.fragment._adapter.notifyItemRemoved(ind);

        adapter.doAsync {
            // Waits 300 ms off the UI thread. basketProc touches views, so it is posted back with
            // runOnUiThread.
            Thread.sleep(300)
            adapter.fragment.activity!!.runOnUiThread {
                basketProc(discount.basket.delApiUrl)
            }
        }
    }
}
