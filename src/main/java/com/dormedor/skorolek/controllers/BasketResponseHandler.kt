/*
 * Applies a basket reply in order: shows its message, refreshes the activity's basket sheet if it
 * has one, caches and stores the new basket, redraws the row icon, then saves the basket list and
 * badge and refreshes the main badge.
 */
package com.dormedor.skorolek.controllers

import com.dormedor.skorolek.models.DiscountModel.Basket
import com.dormedor.skorolek.models.UserModel
import org.json.JSONObject

class BasketResponseHandler(
    private val processor: BasketProcessor
) : (JSONObject) -> Unit {
    override fun invoke(jData: JSONObject) {
        processor.adapter.showToast(jData.getString("message"))

        (processor.adapter._activity as? IBasketBottomSheetActivity)?.upBasketBottomSheet()

        // The basket is replaced before processor.upBasketIcon() runs, so an icon built on this
        // same discount reads the new count.
        processor.discount.basket = Basket.BasketCache.set(
            processor.discount.id,
            Basket.fromJSON(jData.getJSONObject("basket"))
        )

        processor.upBasketIcon()

        // org.json returns the text "null" for a JSON null, so that string is turned back into a
        // real null.
        val pre = jData.getString("basket_badge")
        UserModel.setBasketListResponse(jData.getJSONObject("get").toString())
        UserModel.setBasketBadge(if(pre == "null") null else pre)
        (processor.adapter._activity as? MainActivity)?.upBasketBadge()
    }
}
