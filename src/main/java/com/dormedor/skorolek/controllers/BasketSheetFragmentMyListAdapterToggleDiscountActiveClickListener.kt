package com.dormedor.skorolek.controllers

import android.view.View
import com.dormedor.skorolek.models.DiscountModel

/** Toggles whether the discount is active in the basket. */
class BasketSheetFragmentMyListAdapterToggleDiscountActiveClickListener(
    private val basketProc: BasketSheetFragmentMyListAdapterBasketProc,
    private val discount: DiscountModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Unlike the custom item toggle, no local state changes here. The row updates only from
        // the server's response.
        basketProc(discount.basket.toggleIsActiveApiUrl)
    }
}
