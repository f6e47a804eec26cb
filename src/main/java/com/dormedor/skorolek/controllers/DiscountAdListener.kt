/*
 * Receives banner ad events and, once a banner loads while the fragment's view model holds data,
 * moves the banner into the fragment's ad container. Every other event is ignored.
 */
package com.dormedor.skorolek.controllers

import android.view.View
import android.widget.LinearLayout
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestError
import com.dormedor.skorolek.R

class DiscountAdListener(
    private val fragment: DiscountFragment,
    private val adView: BannerAdView
) : BannerAdEventListener {

    // Puts the loaded banner into the ad container and shows its wrapper
    override fun onAdLoaded() {
        // With no data, the banner stays detached and the wrapper keeps its current visibility.
        if (fragment.discountVM.data == null) return
        val adContainer = fragment.findCachedViewById(R.id.v_ad) as LinearLayout
        // Clearing first means a repeated load never adds the same banner view to a parent it
        // already has, which Android rejects.
        adContainer.removeAllViews()
        adContainer.addView(adView)
        (fragment.findCachedViewById(R.id.v_ad_wrapper) as LinearLayout).visibility = View.VISIBLE
    }

    /**
     * A failed load leaves the layout untouched.
     */
    override fun onAdFailedToLoad(p0: AdRequestError) {}
    override fun onLeftApplication() {}
    override fun onReturnedToApplication() {}
}
