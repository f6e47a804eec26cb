/*
 * Search tap on a custom basket item. The search screen starts with the api url, suggestion url
 * and placeholder held in MainActivity's static fields, and the item's text as the starting query.
 */
package com.dormedor.skorolek.controllers

import android.view.View
import com.dormedor.skorolek.controllers.BasketSheetFragment.ListItemCustom
import com.dormedor.skorolek.controllers.BasketSheetFragment.myListAdapter

/** Opens the search screen with the custom item's text as the query. */
class BasketSheetFragmentMyListAdapterOpenSearchClickListener(
    private val adapter: myListAdapter,
    private val listItem: ListItemCustom
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The activity and the three MainActivity values are all unwrapped with !!, so they must
        // be set before any tap.
        val actyvity = adapter.fragment.activity!!
        SearchActivity.start(
            actyvity,
            MainActivity.qApiUrl!!,
            MainActivity.qSuggestsApiUrl!!,
            MainActivity.qPlaceholder!!,
            listItem.basketCustom.text
        )
    }
}
