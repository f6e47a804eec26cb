/*
 * Decrease tap on a discount row. The basket's decrease url goes to the shared basket processor,
 * which sends it and redraws the list from the reply.
 */
package com.dormedor.skorolek.controllers

import android.view.View
import com.dormedor.skorolek.models.DiscountModel

/** Decreases the discount's count in the basket. */
class BasketSheetFragmentMyListAdapterDecBasketClickListener(
    private val basketProc: BasketSheetFragmentMyListAdapterBasketProc,
    private val discount: DiscountModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        basketProc(discount.basket.decApiUrl)
    }
}
