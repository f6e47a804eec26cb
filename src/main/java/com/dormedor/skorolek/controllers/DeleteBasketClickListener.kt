/*
 * Click listener that sends the discount's basket delete URL through the shared BasketProcessor,
 * read at click time.
 */
package com.dormedor.skorolek.controllers

import android.view.View
import com.dormedor.skorolek.models.DiscountModel

class DeleteBasketClickListener(
    private val basketProc: BasketProcessor,
    private val discount: DiscountModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        basketProc.invoke(discount.basket.delApiUrl)
    }
}
