// Stand-in for the Yandex Mobile Ads native view binder (com.yandex.android:mobileads): it only
// records which view of the native ad layout shows which asset.
package com.yandex.mobile.ads.nativeads

import android.view.View

class NativeAdViewBinder private constructor(val nativeAdView: NativeAdView, val assetViews: Map<String, View?>) {
    class Builder(private val nativeAdView: NativeAdView) {
        private val views = LinkedHashMap<String, View?>()

        private fun set(asset: String, view: View?) = apply { views[asset] = view }

        fun setAgeView(view: View?) = set("age", view)
        fun setBodyView(view: View?) = set("body", view)
        fun setCallToActionView(view: View?) = set("call_to_action", view)
        fun setDomainView(view: View?) = set("domain", view)
        fun setFaviconView(view: View?) = set("favicon", view)
        fun setFeedbackView(view: View?) = set("feedback", view)
        fun setIconView(view: View?) = set("icon", view)
        fun setMediaView(view: MediaView?) = set("media", view)
        fun setPriceView(view: View?) = set("price", view)
        fun setRatingView(view: View?) = set("rating", view)
        fun setReviewCountView(view: View?) = set("review_count", view)
        fun setSponsoredView(view: View?) = set("sponsored", view)
        fun setTitleView(view: View?) = set("title", view)
        fun setWarningView(view: View?) = set("warning", view)

        fun build(): NativeAdViewBinder = NativeAdViewBinder(nativeAdView, views.toMap())
    }
}
