/*
 * When a header's right element is clicked, shows progress and requests that element's API URL.
 * RightResponseHandler then replaces the header's right part and redraws the stored position.
 * RightErrorHandler, given the last slot, hides progress.
 */
package com.dormedor.skorolek.controllers

import android.view.View
import com.dormedor.skorolek.controllers.DiscountsListAdapter.DiscountListItemHeader
import com.dormedor.skorolek.controllers.DiscountsListAdapter.DiscountListItemHeader.Right
import com.dormedor.skorolek.zUtils

class RightClickListener(
    val adapter: DiscountsListAdapter,
    val right: Right,
    val listItem: DiscountListItemHeader,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.wrapper.showProgress()

        // The request uses the adapter wrapper's request tag, the same as the basket requests.
        zUtils.request(
            right.apiUrl,
            adapter.wrapper.volleyTag,
            RightResponseHandler(this),
            adapter._activity,
            RightErrorHandler(this)
        )
    }
}
