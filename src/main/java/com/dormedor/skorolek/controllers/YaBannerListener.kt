/*
 * Listens for a Yandex banner load. On success it stores the view in the banner item and redraws
 * that row. On failure it reports the error code and description through zUtils.reportYa.
 */
package com.dormedor.skorolek.controllers

import com.yandex.mobile.ads.AdEventListener
import com.yandex.mobile.ads.AdRequestError
import com.yandex.mobile.ads.AdView
import com.dormedor.skorolek.controllers.DiscountsListAdapter.DiscountListItem_adYa_Banner
import com.dormedor.skorolek.zUtils

class YaBannerListener(
    private val adView: AdView,
    private val adapter: DiscountsListAdapter,
    private val listItem: DiscountsListAdapter._DiscountsListItem
) : AdEventListener.SimpleAdEventListener() {

    override fun onAdLoaded() {
        (listItem as DiscountListItem_adYa_Banner).yaAd = adView

        // The position is looked up when the ad loads, not when the listener was made. indexOf
        // gives -1 when the item is no longer in the list, and then nothing is redrawn.
        val position = adapter._discountsListItems.indexOf(listItem)
        if (position >= 0) adapter.notifyItemChanged(position)
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        // The superclass handling runs first, then the failure is reported with the adapter's log
        // tag.
        super.onAdFailedToLoad(error)

        zUtils.reportYa(
            adapter.LOG_TAG + " DiscountListItem_adYa_banner failed",
            mapOf("code" to error.code.toString(), "description" to error.description)
        )
    }
}
