// Stand-in for the Yandex Mobile Ads feed event listener (com.yandex.android:mobileads): the
// callback the project's feed listener implements.
package com.yandex.mobile.ads.feed

import com.yandex.mobile.ads.common.ImpressionData

interface FeedAdEventListener {
    fun onAdImpression(impressionData: ImpressionData?)
}
