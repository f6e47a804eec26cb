// Stand-in for the Yandex Mobile Ads app-open-ad load listener (com.yandex.android:mobileads).
// The stand-in loader never fails, so only the loaded callback is here.
package com.yandex.mobile.ads.appopenad

interface AppOpenAdLoadListener {
    fun onAdLoaded(appOpenAd: AppOpenAd)
}
