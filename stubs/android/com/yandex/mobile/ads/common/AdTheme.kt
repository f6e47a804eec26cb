// Stand-in for the Yandex Mobile Ads ad theme (com.yandex.android:mobileads).
package com.yandex.mobile.ads.common

enum class AdTheme { LIGHT, DARK }
