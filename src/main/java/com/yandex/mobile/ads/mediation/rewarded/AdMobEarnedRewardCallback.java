/*
 * Turns an earned-reward event into a MediatedReward and passes it to the mediated rewarded
 * listener. Each instance builds its own AdMobRewardProvider and keeps the listener it was given.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import w5.q;

public final class AdMobEarnedRewardCallback implements q {
    private final AdMobRewardProvider adMobRewardProvider;
    private final MediatedRewardedAdapterListener mediatedRewardedAdapterListener;

    public AdMobEarnedRewardCallback(MediatedRewardedAdapterListener mediatedRewardedAdapterListener) {
        hb.a_2.U(mediatedRewardedAdapterListener, "mediatedRewardedAdapterListener");
        this.mediatedRewardedAdapterListener = mediatedRewardedAdapterListener;
        this.adMobRewardProvider = new AdMobRewardProvider();
    }

    public void onUserEarnedReward(l6.b_2 rewardItem) {
        hb.a_2.U(rewardItem, "rewardItem");
        // The provider returns null when no type can be read from the item, and that null is still
        // passed to onRewarded.
        MediatedReward mediatedReward = this.adMobRewardProvider.getMediatedReward(rewardItem);
        this.mediatedRewardedAdapterListener.onRewarded(mediatedReward);
    }
}
