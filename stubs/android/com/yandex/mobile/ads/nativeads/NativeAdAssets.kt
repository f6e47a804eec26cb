// Stand-in for the Yandex Mobile Ads native ad assets (com.yandex.android:mobileads). The project
// only checks whether the ad has media and an image, so their SDK types are not modelled.
package com.yandex.mobile.ads.nativeads

interface NativeAdAssets {
    val media: Any?
    val image: Any?
}
