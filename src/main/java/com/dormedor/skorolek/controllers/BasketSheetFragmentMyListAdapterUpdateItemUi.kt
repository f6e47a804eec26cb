/*
 * Redraws one custom item's row from its basketCustom: the text, checkbox image, strike-through
 * and colour all follow isActive. It can be called as a function or through updateUi, which the
 * toggle listener uses after flipping the flag.
 */
package com.dormedor.skorolek.controllers

import android.graphics.Color
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import androidx.recyclerview.widget.RecyclerView
import com.dormedor.skorolek.R
import com.dormedor.skorolek.controllers.BasketSheetFragment.ListItemCustom
import com.dormedor.skorolek.controllers.BasketSheetFragment.myListAdapter.VHCustom

/** Shows the custom item's text and marks it as crossed out and grey while it is active. */
class BasketSheetFragmentMyListAdapterUpdateItemUi(
    private val vh: RecyclerView.ViewHolder,
    private val listItem: ListItemCustom
) : (() -> Unit) {
    override fun invoke() {
        updateUi()
    }

    fun updateUi() {
        (vh as VHCustom).text.text = listItem.basketCustom.text
        val isActive = listItem.basketCustom.isActive
        // The checked box image is shown for an active item and the empty box otherwise.
        vh.selected.setImageResource(if (isActive) R.drawable.ic_check_box_black_24dp else R.drawable.ic_check_box_outline_blank_black_24dp)
        // Only the strike-through bit is set or cleared, so other paint flags on the view are
        // kept. An active item gets the flag and an inactive one loses it.
        vh.text.paintFlags =
            if (isActive) vh.text.paintFlags or STRIKE_THRU_TEXT_FLAG else vh.text.paintFlags and STRIKE_THRU_TEXT_FLAG.inv()
        // Active items are grey #999999 and inactive ones black #000000. The colour is set in both
        // cases because the same view may show either state.
        vh.text.setTextColor(
            Color.parseColor(
                if (isActive) "#999999" else "#000000"
            )
        )
    }
}
