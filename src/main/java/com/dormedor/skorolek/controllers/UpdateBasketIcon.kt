/*
 * Redraws one discount row's basket controls from the discount's current basket count, casting the
 * holder to VHDiscount.
 */
package com.dormedor.skorolek.controllers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dormedor.skorolek.controllers.DiscountsListAdapter.VHDiscount
import com.dormedor.skorolek.models.DiscountModel

class UpdateBasketIcon(
    private val discount: DiscountModel,
    private val vh: RecyclerView.ViewHolder
) : () -> Unit {
    override fun invoke() {
        // The controls show only when the count is above zero. For example, a count of 3 shows the
        // button and the number with text "3", while 0 hides both.
        val visible = discount.basket.num > 0
        (vh as VHDiscount).basketBtnActive.visibility = if (visible) View.VISIBLE else View.GONE
        (vh as VHDiscount).basketNumWrapper.visibility = if (visible) View.VISIBLE else View.GONE
        (vh as VHDiscount).basketNumCount.text = discount.basket.num.toString()
    }
}
