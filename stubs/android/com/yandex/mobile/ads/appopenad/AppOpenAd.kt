// Stand-in for the Yandex Mobile Ads app-open ad (com.yandex.android:mobileads), which can't be
// had here. show() displays nothing: it calls the listener's shown and then dismissed callbacks.
package com.yandex.mobile.ads.appopenad

import android.app.Activity

class AppOpenAd {
    private var listener: AppOpenAdEventListener? = null

    fun setAdEventListener(listener: AppOpenAdEventListener?) {
        this.listener = listener
    }

    fun show(activity: Activity) {
        listener?.onAdShown()
        listener?.onAdDismissed()
    }
}
