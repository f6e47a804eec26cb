// Stand-in for the Yandex Mobile Ads app-open-ad event listener (com.yandex.android:mobileads):
// the shown and dismissed callbacks that the stand-in AppOpenAd.show() calls.
package com.yandex.mobile.ads.appopenad

interface AppOpenAdEventListener {
    fun onAdShown()
    fun onAdDismissed()
}
