/*
 * Loads a Chartboost rewarded ad for a mediation adapter. loadAd first checks platform support,
 * then initializes the SDK and builds a Rewarded ad that wraps the callback in a listener adapter
 * and carries mediation metadata. It stores the ad and either reports it at once when it is
 * already cached or starts caching it, with results reaching the callback through the adapter.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.ads.Rewarded;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

public final class RewardedAdLoader2 {

    /**
     * Null until loadAd gets past the version check; each later load replaces it.
     */
    public Rewarded rewardedAd;
    public final Context context;
    public final SdkInitializer initializer;
    public final RewardedFactory rewardedFactory;
    public final MediationParams mediationParams;
    public final CacheManager cacheManager;
    public final VersionCheck versionCheck;

    public RewardedAdLoader2(final Context context, final SdkInitializer initializer, final RewardedFactory rewardedFactory, final MediationParams mediationParams, final CacheManager cacheManager, final VersionCheck versionCheck) {
        this.context = context;
        this.initializer = initializer;
        this.rewardedFactory = rewardedFactory;
        this.mediationParams = mediationParams;
        this.cacheManager = cacheManager;
        this.versionCheck = versionCheck;
    }

    /**
     * Reads isCached on the stored ad when one exists; it returns nothing and changes no field.
     */
    public final void checkCached() {
        final Rewarded rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.isCached();
        }
        final Rewarded currentAd = this.rewardedAd;
        if (currentAd != null && currentAd.isCached() && this.rewardedAd != null) {
        }
    }

    public final void loadAd(final String app_id, final String app_signature, final String placeId, final Boolean hasUserConsent, final Boolean isAgeRestrictedUser, final String version, final AdLoadCallback callback) {
        // Calling getClass on the field throws NullPointerException if it is null, before any work
        // starts.
        this.versionCheck.getClass();
        // On an unsupported platform the load fails with error code 1 and returns before the SDK
        // is initialized, so rewardedAd keeps its old value.
        if (!VersionCheck.isSupported()) {
            callback.errorFactory.getClass();
            final MediatedAdRequestError error = ErrorFactory.createError(1, "Chartboost SDK is not supported on Android < 8.0 due to usage of java.time.Duration");
            callback.listener.onRewardedAdFailedToLoad(error);
            return;
        }
        this.initializer.initialize(this.context, app_id, app_signature, hasUserConsent, isAgeRestrictedUser);
        final RewardedListenerAdapter rewardedListenerAdapter = new RewardedListenerAdapter(callback);
        final RewardedFactory rewardedFactory = this.rewardedFactory;
        final MediationParams mediationParams = this.mediationParams;
        mediationParams.getClass();
        // Combines mediationType and adapterVersion from mediationParams with the version string
        // passed in by the caller.
        final Mediation mediation = new Mediation(mediationParams.mediationType, version, mediationParams.adapterVersion);
        rewardedFactory.getClass();
        final Rewarded rewardedAd = new Rewarded(placeId, rewardedListenerAdapter, mediation);
        // Stored before cache or show runs, so checkCached sees this ad.
        this.rewardedAd = rewardedAd;
        final CacheManager cacheManager = this.cacheManager;
        final ShowOnCachedAction showOnCachedAction = new ShowOnCachedAction(callback);
        cacheManager.getClass();
        // An already cached ad is reported at once instead of being loaded again
        if (rewardedAd.isCached()) {
            showOnCachedAction.invoke();
        }
        else {
            // The outcome of caching reaches the callback through rewardedListenerAdapter.
            rewardedAd.cache();
        }
    }
}
