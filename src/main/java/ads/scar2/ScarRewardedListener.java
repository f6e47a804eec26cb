/*
 * Rewarded counterpart of ScarInterstitialListener. It keeps the rewarded handler and its adapter,
 * and creates three callback objects, each given this object and its own integer tag. The three
 * objects cover loading, the rewarded show step and general show events.
 */
package ads.scar2;

import androidx.annotation.NonNull;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import callbacks.RewardedShowListener;
import scarbase.RewardedLoadListener;
import scarbase.ScarListenerBase;
import scarbase.ShowListener;

public final class ScarRewardedListener extends ScarListenerBase {
    public final RewardedLoadListener loadListener = new RewardedLoadListener(this, 1);
    /**
     * ScarFullscreenAdapter.show reads this field in its rewarded branch once an ad is present.
     */
    public final RewardedShowListener rewardedShowListener = new RewardedShowListener(this, 0x16);
    public final ShowListener showListener = new ShowListener(this, 3);

    public final ScarRewardedAdHandler handler;
    public final ScarFullscreenAdapter adapter;

    public ScarRewardedListener(@NonNull ScarRewardedAdHandler handler, @NonNull ScarFullscreenAdapter adapter) {
        this.handler = handler;
        this.adapter = adapter;
    }
}
