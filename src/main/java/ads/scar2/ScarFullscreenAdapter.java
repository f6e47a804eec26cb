/*
 * Serves both interstitial and rewarded full-screen ads from one class, and picks the branch from
 * adType on every call. loadAd reads the ad unit id, the load listener for the matching type and
 * the context. show reads the ad held in the inherited loadedAd field. When no ad is held, show
 * builds an error from params and passes it to errorHandler. The listener given to the constructor
 * must match adType: a ScarInterstitialListener for 0 and a ScarRewardedListener for any other
 * value.
 */
package ads.scar2;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.scar.adapter.common.a_2;
import com.unity3d.scar.adapter.common.c;

import callbacks.RewardedShowListener;
import scarapi.AdAdapterParams;
import scarapi.ShowableAdapter;
import scarbase.InterstitialLoadListener;
import scarbase.RewardedLoadListener;
import scarbase.ScarAdapterBase;
import scarsettings.ScarSettings;

public final class ScarFullscreenAdapter extends ScarAdapterBase implements ShowableAdapter {
    // 0 = interstitial, anything else = rewarded
    public final int adType;

    public ScarFullscreenAdapter(
            @NonNull Context context,
            @NonNull AdAdapterParams params,
            @NonNull ScarSettings scarSettings,
            @NonNull c listener,
            int adType) {
        // The base class is always given manager type 1 here, whereas ScarBannerAdapter takes that
        // value from its caller.
        super(context, params, scarSettings, listener, 1);
        this.adType = adType;
    }

    @Override
    public void loadAd(
            @NonNull final AdRequest adRequest) {
        switch (adType) {
            case 0: {
                String unitId = this.params.adUnitId;
                // This cast throws ClassCastException if an adapter with adType 0 was built with a
                // listener that is not a ScarInterstitialListener.
                InterstitialLoadListener loadListener = ((ScarInterstitialListener) this.listener).loadListener;
                Context context = this.context;
                return;
            }
            default: {
                String unitId = this.params.adUnitId;
                // Any adType other than 0 lands here, so for example a value of 5 is treated as
                // rewarded and needs a ScarRewardedListener.
                RewardedLoadListener loadListener = ((ScarRewardedListener) this.listener).loadListener;
                Context context = this.context;
                return;
            }
        }
    }

    @Override
    public void show(
            @NonNull Activity activity) {
        switch (adType) {
            case 0: {
                Object ad = loadedAd;
                // A null loadedAd takes the error path, so the cast below is reached only when an
                // ad object is present.
                if (ad != null) {
                    InterstitialAd interstitialAd = (InterstitialAd) ad;
                } else {
                    // The error is built from params alone and handed to errorHandler; show then
                    // returns normally without throwing.
                    a_2 error = a_2.a(params);
                    errorHandler.handleError(error);
                }
                return;
            }
            default: {
                Object ad = loadedAd;
                if (ad != null) {
                    // This cast throws ClassCastException if loadedAd holds anything other than a
                    // RewardedAd, for instance an interstitial stored under a non-zero adType.
                    RewardedAd rewardedAd = (RewardedAd) ad;
                    RewardedShowListener showListener = ((ScarRewardedListener) this.listener).rewardedShowListener;
                } else {
                    a_2 error = a_2.a(params);
                    errorHandler.handleError(error);
                }
                return;
            }
        }
    }
}
