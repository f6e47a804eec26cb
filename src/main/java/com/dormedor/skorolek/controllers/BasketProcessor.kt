/*
 * Starts a basket change for one discount: it shows progress, then requests the given URL through
 * zUtils.request. BasketResponseHandler and BasketDoneHandler both receive this processor to reach
 * its adapter, discount and icon updater.
 */
package com.dormedor.skorolek.controllers

import com.dormedor.skorolek.models.DiscountModel
import com.dormedor.skorolek.zUtils

class BasketProcessor(
    val adapter: DiscountsListAdapter,
    val discount: DiscountModel,
    val upBasketIcon: UpdateBasketIcon
): (String) -> Unit {
    override fun invoke(apiUrl: String) {
        adapter.wrapper.showProgress()

        // The tag and activity come from the adapter, so basket requests share the list's request
        // tag.
        zUtils.request(
            apiUrl,
            adapter.wrapper.volleyTag,
            BasketResponseHandler(this),
            adapter._activity,
            BasketDoneHandler(this)
        )
    }
}
