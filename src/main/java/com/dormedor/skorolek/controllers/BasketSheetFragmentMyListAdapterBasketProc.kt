/*
 * Shared basket action for one discount row. The add, decrease, delete and toggle listeners pass
 * it one of the basket's api urls. It shows progress, sends the request and, on a reply, shows a
 * toast, stores the new basket and redraws the list. The last callback given to request hides
 * progress again.
 */
package com.dormedor.skorolek.controllers

import com.dormedor.skorolek.controllers.BasketSheetFragment.myListAdapter
import com.dormedor.skorolek.models.DiscountModel
import com.dormedor.skorolek.zUtils

/** Calls a basket API url, caches the returned basket and redraws the list. */
class BasketSheetFragmentMyListAdapterBasketProc(
    private val adapter: myListAdapter,
    private val discount: DiscountModel
) : (String) -> Unit {
    override fun invoke(apiUrl: String) {
        adapter.fragment.showProgress()
        zUtils.request(
            apiUrl,
            adapter.fragment.VOLLEY_TAG,
            {
                adapter.fragment.showToast(it.getString("message"))
                // The parsed basket goes through BasketCache.set under the discount id, and the
                // value set returns is stored on the discount, so the row uses what the cache
                // hands back.
                discount.basket =
                    DiscountModel.Basket.BasketCache.set(discount.id, DiscountModel.Basket.fromJSON(it.getJSONObject("basket")) )
                // Redraws the whole list from the reply's "get" object rather than patching this
                // one row.
                adapter.fragment.rendList(it.getJSONObject("get"))
            },
            adapter.fragment.activity,
            { adapter.fragment.hideProgress() })
    }
}
