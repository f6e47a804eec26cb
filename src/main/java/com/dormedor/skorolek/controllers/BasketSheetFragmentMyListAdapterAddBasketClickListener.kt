/*
 * Handles the add tap on a discount row. The shared basket processor sends the basket's add url,
 * and then the basket's own report method logs the add under the fragment's log tag.
 */
package com.dormedor.skorolek.controllers

import android.view.View
import com.dormedor.skorolek.controllers.BasketSheetFragment.myListAdapter
import com.dormedor.skorolek.models.DiscountModel

/** Adds the discount to the basket and reports it. */
class BasketSheetFragmentMyListAdapterAddBasketClickListener(
    private val adapter: myListAdapter,
    private val basketProc: BasketSheetFragmentMyListAdapterBasketProc,
    private val discount: DiscountModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        basketProc(discount.basket.addApiUrl)
        discount.basket.yaReportAdd(adapter.fragment.LOG_TAG)
    }
}
