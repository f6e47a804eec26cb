// Stand-in for the Yandex Mobile Ads native ad type (com.yandex.android:mobileads).
package com.yandex.mobile.ads.nativeads

enum class NativeAdType { CONTENT, APP_INSTALL, MEDIA }
