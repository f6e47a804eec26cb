// Stand-in for the Yandex Mobile Ads reward (com.yandex.android:mobileads): what a rewarded ad
// grants when watched.
package com.yandex.mobile.ads.rewarded

class Reward(val amount: Int, val type: String)
