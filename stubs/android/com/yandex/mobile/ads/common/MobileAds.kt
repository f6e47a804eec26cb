// Stand-in for the Yandex Mobile Ads SDK entry point (com.yandex.android:mobileads), which is not served.
// It keeps the consent the app hands it; no ad service stands behind it.
package com.yandex.mobile.ads.common

object MobileAds {
    private var userConsent: Boolean? = null

    @JvmStatic
    fun setUserConsent(consent: Boolean) {
        userConsent = consent
    }
}
