// Stand-in for the Yandex Mobile Ads load error (com.yandex.android:mobileads). The stand-in
// loaders never fail; the type is here for the listeners the project implements.
package com.yandex.mobile.ads.common

class AdRequestError(val code: Int, val description: String)
