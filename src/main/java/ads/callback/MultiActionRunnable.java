/*
 * Bundles a deferred call on a target object with one argument into a single Runnable, so many
 * unrelated SDK callbacks can share one class. The kind given at construction picks one of thirty
 * static handlers. Run casts target and argument to that handler's parameter types only when it
 * executes. Nothing is checked at construction, so a kind paired with objects of the wrong types
 * surfaces only as a ClassCastException at run time.
 */
package ads.callback;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.ironsource.adapters.mintegral.MintegralAdapter;
import com.ironsource.adapters.pangle.PangleAdapter;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.maticoo.sdk.ad.utils.GpUtil;
import com.maticoo.sdk.bean.AdBean;
import com.maticoo.sdk.core.AbstractAdsManager;
import com.maticoo.sdk.om.OmFriendlyViewBean;
import com.maticoo.sdk.om.OmSession;
import com.maticoo.sdk.utils.ThreadSwitcher;
import com.maticoo.sdk.utils.event.Event;
import com.maticoo.sdk.utils.event.EventReportManager;
import com.maticoo.sdk.videocache.ProxyCacheException;
import com.maticoo.sdk.videocache.preload.PreloadHelper;
import com.maticoo.sdk.videocache.preload.PreloadTaskRunnable;
import com.mbridge.msdk.out.MBBannerView;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.yandex.mobile.ads.impl.g5_2;
import com.yandex.mobile.ads.impl.vf_2;
import com.yandex.mobile.ads.impl.yd2;
import com.yandex.mobile.ads.impl.ye_2;

import java.util.concurrent.CountDownLatch;

public final class MultiActionRunnable implements Runnable {
    public final int kind;
    /**
     * Held as Object because its real type differs per kind. In several cases it is a String,
     * Context, Runnable or listener rather than the object whose method runs.
     */
    public final Object target;
    /**
     * The second operand. In cases 8, 9 and 13 it holds the adapter while target holds the String,
     * view or ad, so the roles swap between kinds.
     */
    public final Object argument;

    public MultiActionRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Cases 0 and 1 cover the yandex impl types, 2 to 7 the AppLovin types, and 8 to 13 the
        // Mintegral and Pangle adapters. Cases 14 to 16 cover IronSource, 17 to 24 maticoo, and 25
        // to 28 plus the default cover Unity.
        switch (this.kind) {
            case 0:
                yd2.a((yd2) this.target, (g5_2) this.argument);
                return;
            case 1:
                ye_2.a((ye_2) this.target, (vf_2) this.argument);
                return;
            case 2:
                // The argument is a boxed Long, and a null one passes through the cast unchanged.
                AppLovinFullscreenActivity.b((AppLovinFullscreenActivity) this.target, (Long) this.argument);
                return;
            case 3:
                com.applovin.impl.adview.a_2.a((com.applovin.impl.adview.a_2) this.target, (MotionEvent) this.argument);
                return;
            case 4:
                com.applovin.impl.adview.a_2.t((com.applovin.impl.adview.a_2) this.target, (WebView) this.argument);
                return;
            case 5:
                com.applovin.impl.adview.a_2.n((com.applovin.impl.adview.a_2) this.target, (AppLovinAd) this.argument);
                return;
            case 6:
                com.applovin.impl.sdk.nativeAd.b.e((com.applovin.impl.sdk.nativeAd.b) this.target, (AppLovinNativeAdImpl) this.argument);
                return;
            case 7:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) this.target, (AppLovinAd) this.argument);
                return;
            case 8:
                MintegralAdapter.c((String) this.target, (MintegralAdapter) this.argument);
                return;
            case 9:
                MintegralAdapter.h((MBBannerView) this.target, (MintegralAdapter) this.argument);
                return;
            case 10:
                PangleAdapter.c((PAGRewardedAd) this.target, (Activity) this.argument);
                return;
            case 11:
                PangleAdapter.g((PAGInterstitialAd) this.target, (Activity) this.argument);
                return;
            case 12:
                PangleAdapter.d((PangleAdapter) this.target, (String) this.argument);
                return;
            case 13:
                PangleAdapter.h((PAGBannerAd) this.target, (PangleAdapter) this.argument);
                return;
            case 14:
                // Here target is itself a Runnable and argument a CountDownLatch, and both are
                // handed to IronSourceThreadManager.b.
                IronSourceThreadManager.b((Runnable) this.target, (CountDownLatch) this.argument);
                return;
            case 15:
                com.ironsource.sdk.controller.v.i((com.ironsource.sdk.controller.v) this.target, (String) this.argument);
                return;
            case 16:
                com.ironsource.sdk.controller.v.r.a((com.ironsource.sdk.controller.v.r) this.target, (String) this.argument);
                return;
            case 17:
                GpUtil.a((Context) this.target, (String) this.argument);
                return;
            case 18:
                AbstractAdsManager.a((AbstractAdsManager) this.target, (View) this.argument);
                return;
            case 19:
                OmSession.b((OmSession) this.target, (AdBean) this.argument);
                return;
            case 20:
                OmSession.c((OmSession) this.target, (OmFriendlyViewBean) this.argument);
                return;
            case 21:
                // This is the only case with no cast on argument, so any object type reaches
                // ThreadSwitcher.a.
                ThreadSwitcher.a((ThreadSwitcher) this.target, this.argument);
                return;
            case 22:
                EventReportManager.a((EventReportManager) this.target, (Event) this.argument);
                return;
            case 23:
                PreloadHelper.a((PreloadHelper) this.target, (String) this.argument);
                return;
            case 24:
                PreloadTaskRunnable.a((PreloadTaskRunnable) this.target, (ProxyCacheException) this.argument);
                return;
            case 25:
                // The listener is held in target and the String in argument.
                UnityAdsImplementation.a((IUnityAdsLoadListener) this.target, (String) this.argument);
                return;
            case 26:
                BiddingBaseManager.a((BiddingBaseManager) this.target, (BiddingSignals) this.argument);
                return;
            case 27:
                BiddingBaseManager.b((BiddingBaseManager) this.target, (String) this.argument);
                return;
            case 28:
                ShowOperationState.b((ShowOperationState) this.target, (String) this.argument);
                return;
            // Any kind above 28 or below 0 lands here and expects a ShowOperationState target with
            // a show-completion state argument.
            default:
                ShowOperationState.d((ShowOperationState) this.target, (UnityAds.UnityAdsShowCompletionState) this.argument);
                return;
        }
    }
}
