/*
 * Routes a click on a share list item to the adapter's fragment, sharing the basket through the
 * item's API URL.
 */
package com.dormedor.skorolek.controllers

import android.view.View

internal class ShareClickListener(
    private val adapter: BasketSheetFragment.myListAdapter,
    private val listItem: BasketSheetFragment.ListItemButtonShare
) :View.OnClickListener{
    override fun onClick(v: View?) {
        adapter.fragment.shareBasket(listItem.apiUrl)
    }
}
