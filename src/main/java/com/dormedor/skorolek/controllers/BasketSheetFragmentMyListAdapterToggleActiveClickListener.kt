/*
 * Checkbox tap on a custom item. The active flag is flipped and the row is redrawn at once, and
 * then the item's toggle url is sent through procBasketCustom.
 */
package com.dormedor.skorolek.controllers

import android.view.View
import com.dormedor.skorolek.controllers.BasketSheetFragment.ListItemCustom
import com.dormedor.skorolek.controllers.BasketSheetFragment.myListAdapter

/** Toggles the custom item's active state locally and on the server. */
class BasketSheetFragmentMyListAdapterToggleActiveClickListener(
    private val adapter: myListAdapter,
    private val listItem: ListItemCustom, private val upUIItem: BasketSheetFragmentMyListAdapterUpdateItemUi
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The local flip comes first, so the checkbox and styling change before any server reply.
        listItem.basketCustom.isActive = !listItem.basketCustom.isActive
        upUIItem.updateUi()
        adapter.fragment.procBasketCustom(listItem.basketCustom.toggleIsActiveApiUrl, false, false)
    }
}
