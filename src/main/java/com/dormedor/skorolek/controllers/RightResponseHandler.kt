/*
 * Parses the reply's "right" object into the header item and redraws that one row.
 */
package com.dormedor.skorolek.controllers

import com.dormedor.skorolek.controllers.DiscountsListAdapter.DiscountListItemHeader.Right
import org.json.JSONObject

class RightResponseHandler(
    private val click: RightClickListener
) : (JSONObject) -> Unit {
    override fun invoke(jData: JSONObject) {
        click.listItem.right = Right.fromJSON(jData.getJSONObject("right"))
        // Only the position captured when the click listener was created is refreshed.
        click.adapter.notifyItemChanged(click.position)
    }
}
