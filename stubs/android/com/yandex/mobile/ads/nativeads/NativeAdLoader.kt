// Stand-in for the Yandex Mobile Ads native ad loader (com.yandex.android:mobileads), which can't
// be had here. No ad service stands behind it: a load calls the listener back at once with "no fill".
package com.yandex.mobile.ads.nativeads

import android.content.Context
import com.yandex.mobile.ads.common.AdRequestError

class NativeAdLoader(context: Context) {
    private var listener: NativeAdLoadListener? = null

    fun setAdLoadListener(listener: NativeAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(configuration: NativeAdRequestConfiguration) {
        // 4 is the SDK's "no fill" code.
        listener?.onAdFailedToLoad(AdRequestError(4, "No ad for ${configuration.adUnitId}"))
    }
}
