/*
 * Builds Yandex native ad views paired with the binders that tell the SDK which child view shows
 * each ad asset. bindNativeAdView works on a view the caller has already inflated. inflateNativeAd
 * inflates one of three layouts, picked from whether media is present and from the ad type, and
 * then binds it. Children are looked up by fixed ids, and inflateNativeAd casts each inflated root
 * to NativeAdView, so its layouts need that root type. The returned pair gives the caller both the
 * binder and a root view that is not yet attached to any parent.
 */
package app.screens

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdAssets
import com.yandex.mobile.ads.nativeads.NativeAdType
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import com.dormedor.skorolek.R

/**
 * Binds ten slots and takes the media view from v_image. inflateNativeAd instead binds fourteen,
 * adding price, favicon, review count and rating, and uses v_media.
 */
fun bindNativeAdView(adView: NativeAdView): Pair<NativeAdViewBinder, NativeAdView> =
    NativeAdViewBinder.Builder(adView)
        .setAgeView(adView.findViewById<TextView>(R.id.v_age))
        .setDomainView(adView.findViewById<TextView>(R.id.v_domain))
        .setFeedbackView(adView.findViewById<ImageView>(R.id.v_feedback))
        .setCallToActionView(adView.findViewById<TextView>(R.id.v_call_to_action))
        .setIconView(adView.findViewById<ImageView>(R.id.v_icon))
        .setMediaView(adView.findViewById<MediaView>(R.id.v_image))
        .setSponsoredView(adView.findViewById<TextView>(R.id.v_sponsored))
        .setTitleView(adView.findViewById<TextView>(R.id.v_title))
        .setWarningView(adView.findViewById<TextView>(R.id.v_warning))
        .setBodyView(adView.findViewById<TextView>(R.id.v_body))
        .build() to
            adView

/**
 * assets.media decides the branch, but the no-media branch reads the image from nativeAd.adAssets
 * rather than from assets.
 */
fun inflateNativeAd(
    assets: NativeAdAssets,
    context: Context,
    nativeAd: NativeAd,
    type: NativeAdType,
): Pair<NativeAdViewBinder, NativeAdView> =
    when (assets.media) {
        null -> {
            val adAssets = nativeAd.adAssets
            // Inflating with a null root returns a detached view, and the cast throws
            // ClassCastException if the layout root is not a NativeAdView.
            val adView = LayoutInflater.from(context).inflate(R.layout.discount_fs__ya_ad_no_media, null) as NativeAdView
            // GONE rather than INVISIBLE, so the empty card wrapper takes no room in the layout
            // when there is no image.
            if (adAssets.image == null) {
                adView.findViewById<CardView>(R.id.v_media_wrapper).visibility = View.GONE
            }
            // These are the same fourteen bindings as the media branch; only the inflated layout
            // differs.
            NativeAdViewBinder.Builder(adView)
                .setTitleView(adView.findViewById(R.id.v_title))
                .setDomainView(adView.findViewById(R.id.v_domain))
                .setWarningView(adView.findViewById(R.id.v_warning))
                .setSponsoredView(adView.findViewById(R.id.v_sponsored))
                .setFeedbackView(adView.findViewById(R.id.v_feedback))
                .setCallToActionView(adView.findViewById(R.id.v_call_to_action))
                .setMediaView(adView.findViewById(R.id.v_media))
                .setIconView(adView.findViewById(R.id.v_icon))
                .setPriceView(adView.findViewById(R.id.v_price))
                .setAgeView(adView.findViewById(R.id.v_age))
                .setBodyView(adView.findViewById(R.id.v_body))
                .setFaviconView(adView.findViewById(R.id.v_favicon))
                .setReviewCountView(adView.findViewById(R.id.v_reviews_count))
                .setRatingView(adView.findViewById(R.id.v_rating))
                .build() to
                    adView
        }
        else -> {
            val layout =
                when {
                    // For example, an APP_INSTALL ad with media gets the app layout, and any other
                    // type with media gets the generic media layout.
                    type == NativeAdType.APP_INSTALL -> R.layout.discount_fs__ya_ad_app_media
                    else -> R.layout.discount_fs__ya_ad_media
                }
            val adView = LayoutInflater.from(context).inflate(layout, null) as NativeAdView
            NativeAdViewBinder.Builder(adView)
                .setTitleView(adView.findViewById(R.id.v_title))
                .setDomainView(adView.findViewById(R.id.v_domain))
                .setWarningView(adView.findViewById(R.id.v_warning))
                .setSponsoredView(adView.findViewById(R.id.v_sponsored))
                .setFeedbackView(adView.findViewById(R.id.v_feedback))
                .setCallToActionView(adView.findViewById(R.id.v_call_to_action))
                .setMediaView(adView.findViewById(R.id.v_media))
                .setIconView(adView.findViewById(R.id.v_icon))
                .setPriceView(adView.findViewById(R.id.v_price))
                .setAgeView(adView.findViewById(R.id.v_age))
                .setBodyView(adView.findViewById(R.id.v_body))
                .setFaviconView(adView.findViewById(R.id.v_favicon))
                .setReviewCountView(adView.findViewById(R.id.v_reviews_count))
                .setRatingView(adView.findViewById(R.id.v_rating))
                .build() to
                    adView
        }
    }
