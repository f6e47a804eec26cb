/*
 * Builds banner, rewarded and interstitial ad adapters around the Google AdView and starts each
 * load on the main thread. adFormat is fixed at construction and chooses between the ads.scar1 and
 * ads.scar2 adapter families for every request. factoryState must be set beforehand to an
 * AdRequestFactory for format 0 and a SettingsHolder otherwise, because each method casts it
 * without checking. Banner loads start through DispatchRunnable, while rewarded and interstitial
 * loads go through ServiceConnectionTask, whose kind picks the adapter type and LoadCallback used
 * for loadAd.
 */
package ads.scar;

import android.content.Context;

import ads.common.AdConfigLoader;
import ads.common.AdRequestInfo;
import ads.request.AdRequestFactory;

import ads.scar1.BannerAdapter;
import ads.scar1.BannerListener;
import ads.scar1.FullscreenAdapter;
import ads.scar1.InterstitialListener;
import ads.scar1.RewardedListener;

import ads.scar2.ScarBannerAdapter;
import ads.scar2.ScarBannerListener;
import ads.scar2.ScarFullscreenAdapter;
import ads.scar2.ScarInterstitialListener;
import ads.scar2.ScarRewardedListener;

import app.ui2.DispatchRunnable;
import app.util3.AppUtils;

import com.bumptech.glide.c;
import com.google.android.gms.ads.AdView;
import com.unity3d.scar.adapter.common.e;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

import holders.SettingsHolder;

import java.util.concurrent.ConcurrentHashMap;

public final class ScarAdLoader implements e {
    public c bannerAdLoader;
    /**
     * The same listener instance is given to every adapter this loader builds.
     */
    public final com.unity3d.scar.adapter.common.c adapterListener;
    // Selects which adapter family the ads are built with.
    public final int adFormat;
    public AdConfigLoader adConfigLoader;
    /**
     * The constructor does not set this, so it stays null until assigned from outside, and a null
     * would be passed straight into the adapter constructors.
     */
    public Object factoryState;
    /**
     * Created empty in the constructor, so it is never null.
     */
    public final ConcurrentHashMap loadedAds;

    public ScarAdLoader(com.unity3d.scar.adapter.common.c listener, int format) {
        this.adFormat = format;
        this.loadedAds = new ConcurrentHashMap();
        this.adapterListener = listener;
    }

    @Override
    public final void a(Context context, BannerView bannerView, AdRequestInfo requestInfo, int width, int height, ScarBannerAdHandler scarBannerAdHandler) {
        // Both branches fill the view, size, AdView and listener on the new adapter before
        // posting, so the posted runnable finds them already set.
        switch (this.adFormat) {
            case 0:
                BannerAdapter bannerAdapter = new BannerAdapter(context, requestInfo, (AdRequestFactory) this.factoryState, this.adapterListener, 0);
                bannerAdapter.bannerView = bannerView;
                bannerAdapter.width = width;
                bannerAdapter.height = height;
                // The AdView is built from the given context on the calling thread, before the
                // main-thread post.
                bannerAdapter.adView = new AdView(context);
                bannerAdapter.adListener = new BannerListener(scarBannerAdHandler, bannerAdapter);
                // DispatchRunnable kind 3 starts the scar1 banner; the scar2 branch below uses
                // kind 6 for the same step.
                AppUtils.postToMainThread(new DispatchRunnable(bannerAdapter, 3));
                return;
            default:
                ScarBannerAdapter scarBannerAdapter = new ScarBannerAdapter(context, requestInfo, (SettingsHolder) this.factoryState, this.adapterListener, 1);
                scarBannerAdapter.bannerView = bannerView;
                scarBannerAdapter.width = width;
                scarBannerAdapter.height = height;
                scarBannerAdapter.adView = new AdView(context);
                scarBannerAdapter.adListener = new ScarBannerListener(scarBannerAdHandler, scarBannerAdapter);
                AppUtils.postToMainThread(new DispatchRunnable(scarBannerAdapter, 6));
                return;
        }
    }

    @Override
    public final void b(Context context, AdRequestInfo requestInfo, ScarRewardedAdHandler scarRewardedAdHandler) {
        // Rewarded adapters pass 1 as the last constructor argument in both families, while the
        // interstitials in c pass 0.
        switch (this.adFormat) {
            case 0:
                FullscreenAdapter fullscreenAdapter = new FullscreenAdapter(context, requestInfo, (AdRequestFactory) this.factoryState, this.adapterListener, 1);
                fullscreenAdapter.adListener = new RewardedListener(scarRewardedAdHandler, fullscreenAdapter);
                // ServiceConnectionTask kind 1 calls loadAd on the FullscreenAdapter with a
                // LoadCallback of kind 6. Kind 3 below does the same for the scar2 adapter with
                // kind 19. requestInfo travels along as the task's extra.
                AppUtils.postToMainThread(new ServiceConnectionTask(this, fullscreenAdapter, requestInfo, 1));
                return;
            default:
                ScarFullscreenAdapter scarFullscreenAdapter = new ScarFullscreenAdapter(context, requestInfo, (SettingsHolder) this.factoryState, this.adapterListener, 1);
                scarFullscreenAdapter.adListener = new ScarRewardedListener(scarRewardedAdHandler, scarFullscreenAdapter);
                AppUtils.postToMainThread(new ServiceConnectionTask(this, scarFullscreenAdapter, requestInfo, 3));
                return;
        }
    }

    @Override
    public final void c(Context context, AdRequestInfo requestInfo, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        switch (this.adFormat) {
            case 0:
                FullscreenAdapter fullscreenAdapter = new FullscreenAdapter(context, requestInfo, (AdRequestFactory) this.factoryState, this.adapterListener, 0);
                fullscreenAdapter.adListener = new InterstitialListener(scarInterstitialAdHandler, fullscreenAdapter);
                // Kinds 0 and 2 are the interstitial counterparts of kinds 1 and 3, leading to
                // LoadCallback kinds 5 and 18.
                AppUtils.postToMainThread(new ServiceConnectionTask(this, fullscreenAdapter, requestInfo, 0));
                return;
            default:
                ScarFullscreenAdapter scarFullscreenAdapter = new ScarFullscreenAdapter(context, requestInfo, (SettingsHolder) this.factoryState, this.adapterListener, 0);
                scarFullscreenAdapter.adListener = new ScarInterstitialListener(scarInterstitialAdHandler, scarFullscreenAdapter);
                AppUtils.postToMainThread(new ServiceConnectionTask(this, scarFullscreenAdapter, requestInfo, 2));
                return;
        }
    }
}
