/*
 * Builds a MediatedReward from a reward item by reading values through the item's delegate, and
 * returns null when no reward can be made.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.vn;
import com.google.android.gms.internal.ads.yu;

import e6.e0_2;

public final class AdMobRewardProvider {
    public final MediatedReward getMediatedReward(l6.b_2 rewardItem) {
        String type = null;
        MediatedReward reward = null;
        String checkedType;
        // A reward is only created when the reward item reports a type
        if (rewardItem != null) {
            // The item is cast to yu and its field c to vn, so a reward item of any other class
            // throws ClassCastException here.
            vn delegate = (vn) ((yu) rewardItem).c;
            if (delegate != null) {
                try {
                    checkedType = delegate.o();
                } catch (RemoteException e) {
                    e0_2.k("Could not forward getType to RewardItem", e);
                    checkedType = null;
                }
            } else {
                checkedType = null;
            }
        } else {
            checkedType = null;
        }
        // The delegate is queried again below, so a type that was non-null here can still end up
        // null if the second o() call throws.
        if (checkedType != null) {
            yu item = (yu) rewardItem;
            vn delegate = (vn) item.c;
            int amount;
            if (delegate != null) {
                try {
                    amount = delegate.k();
                } catch (RemoteException e) {
                    e0_2.k("Could not forward getAmount to RewardItem", e);
                    // An amount that cannot be read becomes 0: a RemoteException from k() yields a
                    // reward of amount 0 together with the type read below.
                    amount = 0;
                }
            } else {
                amount = 0;
            }
            vn typeDelegate = (vn) item.c;
            if (typeDelegate != null) {
                try {
                    type = typeDelegate.o();
                } catch (RemoteException e) {
                    e0_2.k("Could not forward getType to RewardItem", e);
                }
            }
            reward = new MediatedReward(amount, type);
        }
        return reward;
    }
}
