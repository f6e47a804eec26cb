/*
 * Binds a native ad to a view layout supplied by a binder. render creates a j6.g_2 view, copies
 * each bound view into its matching slot and wraps the binder's media view when there is one. It
 * then lets AdMobViewCorrector fit the new view to the layout, attaches the ad and runs the
 * post-bind corrector. clean undoes this on the same binder.
 */
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.internal.ads.vl;
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser;
import com.yandex.mobile.ads.mediation.nativeads.AdMobPostBindViewCorrector;
import com.yandex.mobile.ads.mediation.nativeads.AdMobViewCorrector;
import com.yandex.mobile.ads.mediation.nativeads.wrapper.AdMobMediaViewWrapper;

public final class AdMobAdRenderer {
    private final AdMobViewCorrector adMobViewCorrector;
    private final AdMobPostBindViewCorrector adMobPostBindViewCorrector;
    private final j6.e_2 nativeAd;
    private final AdMobMediationDataParser mediationDataParser;
    private final AdMobMediaViewWrapper mediaViewWrapper;

    public AdMobAdRenderer(j6.e_2 nativeAd, AdMobMediationDataParser adMobMediationDataParser) {
        hb.a_2.U(nativeAd, "nativeAd");
        hb.a_2.U(adMobMediationDataParser, "mediationDataParser");
        this.nativeAd = nativeAd;
        this.mediationDataParser = adMobMediationDataParser;
        this.adMobViewCorrector = new AdMobViewCorrector();
        this.adMobPostBindViewCorrector = new AdMobPostBindViewCorrector();
        this.mediaViewWrapper = new AdMobMediaViewWrapper();
    }

    private final j6.g_2 createNativeAdView(NativeAdViewBinder nativeAdViewBinder) {
        Context context = nativeAdViewBinder.getNativeAdView().getContext();
        // The new view is built from the layout view's context, not from a context passed in.
        j6.g_2 adView = new j6.g_2(context);
        adView.setBodyView(nativeAdViewBinder.getBodyView());
        adView.setCallToActionView(nativeAdViewBinder.getCallToActionView());
        // The title view fills the headline slot and the rating view fills the star-rating slot;
        // null views from the binder are passed through as they are.
        adView.setHeadlineView(nativeAdViewBinder.getTitleView());
        adView.setIconView(nativeAdViewBinder.getIconView());
        adView.setPriceView(nativeAdViewBinder.getPriceView());
        adView.setStarRatingView(nativeAdViewBinder.getRatingView());
        setDomainView(adView, nativeAdViewBinder.getDomainView());
        return adView;
    }

    // The domain view becomes the store view when the ad reports a store, otherwise the advertiser view
    private final void setDomainView(j6.g_2 adView, View view) {
        vl nativeAdImpl = (vl) this.nativeAd;
        nativeAdImpl.getClass();
        String store;
        try {
            // On a RemoteException the store value is treated as null, so the view goes to the
            // advertiser slot.
            store = nativeAdImpl.a.D();
        } catch (RemoteException e) {
            e6.e0_2.h("", e);
            store = null;
        }
        if (store != null) {
            adView.setStoreView(view);
        } else {
            adView.setAdvertiserView(view);
        }
    }

    private final void unwrapAdMobMediaViewFromYandexMediaView(NativeAdViewBinder nativeAdViewBinder) {
        MediaView mediaView = nativeAdViewBinder.getMediaView();
        // Binders without a media view skip unwrapping, which matches render, since render wraps
        // only when a media view exists.
        if (mediaView != null) {
            this.mediaViewWrapper.unwrapAdMobMediaView(mediaView);
        }
    }

    private final void wrapAdMobMediaViewWithYandexMediaView(Context context, NativeAdViewBinder nativeAdViewBinder, j6.g_2 adView) {
        MediaView mediaView = nativeAdViewBinder.getMediaView();
        if (mediaView != null) {
            // A new j6.b_2 is created on each render and handed to the wrapper with the native ad
            // and the binder's media view, then set as the ad view's media view.
            j6.b_2 adMobMediaView = new j6.b_2(context);
            this.mediaViewWrapper.wrapAdMobMediaView(this.nativeAd, adMobMediaView, mediaView);
            adView.setMediaView(adMobMediaView);
        }
    }

    public final void clean(NativeAdViewBinder nativeAdViewBinder) {
        hb.a_2.U(nativeAdViewBinder, "viewBinder");
        AdMobViewCorrector adMobViewCorrector = this.adMobViewCorrector;
        View nativeAdView = nativeAdViewBinder.getNativeAdView();
        hb.a_2.T(nativeAdView, "viewBinder.nativeAdView");
        adMobViewCorrector.cleanAdView(nativeAdView);
        // Unwrapping comes after the layout view is cleaned, which reverses the order render uses.
        unwrapAdMobMediaViewFromYandexMediaView(nativeAdViewBinder);
    }

    public final void render(NativeAdViewBinder nativeAdViewBinder) {
        hb.a_2.U(nativeAdViewBinder, "viewBinder");
        View nativeAdView = nativeAdViewBinder.getNativeAdView();
        hb.a_2.T(nativeAdView, "viewBinder.nativeAdView");
        Context context = nativeAdView.getContext();
        j6.g_2 adView = createNativeAdView(nativeAdViewBinder);
        hb.a_2.T(context, "context");
        wrapAdMobMediaViewWithYandexMediaView(context, nativeAdViewBinder, adView);
        // Correction runs after all slots and the media view are set, so the corrector receives
        // the fully mapped adView along with the parser.
        this.adMobViewCorrector.correctAdView(nativeAdView, adView, this.mediationDataParser);
        // setNativeAd comes only after the views are in place, and the post-bind correction only
        // after the ad is attached.
        adView.setNativeAd(this.nativeAd);
        this.adMobPostBindViewCorrector.correctAdView(adView);
    }
}
