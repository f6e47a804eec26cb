// Stand-in for the Yandex Mobile Ads banner listener (com.yandex.android:mobileads): the callbacks
// the project's banner listener implements.
package com.yandex.mobile.ads.banner

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

interface BannerAdEventListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: AdRequestError)
    fun onImpression(impressionData: ImpressionData?)
}
