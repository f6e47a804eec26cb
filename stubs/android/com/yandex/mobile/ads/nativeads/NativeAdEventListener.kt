// Stand-in for the Yandex Mobile Ads native ad event listener (com.yandex.android:mobileads): the
// callback the project's native ad listener implements.
package com.yandex.mobile.ads.nativeads

import com.yandex.mobile.ads.common.ImpressionData

interface NativeAdEventListener {
    fun onImpression(impressionData: ImpressionData?)
}
