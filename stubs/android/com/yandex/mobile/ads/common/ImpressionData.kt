// Stand-in for the Yandex Mobile Ads impression data (com.yandex.android:mobileads).
package com.yandex.mobile.ads.common

class ImpressionData(val rawData: String)
