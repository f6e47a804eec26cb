/*
 * Runnable that delivers one stored boolean to a stored target, with kind selecting among eleven
 * receivers from several ad and media libraries. Some receive it through an instance method and
 * others through a static helper that takes the target. The target is untyped, so each kind relies
 * on the caller having stored an object of the matching class.
 */
package app.tasks;

import android.content.Context;
import android.view.ViewGroup;

import com.applovin.impl.b4_2;
import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.ads.Rewarded;
import com.inmobi.media.V8;
import com.inmobi.media.ab_2;
import com.inmobi.media.t4_2;
import com.maticoo.sdk.video.exo.audio.w;
import com.yandex.mobile.ads.impl.id3;
import com.yandex.mobile.ads.impl.ik_2;

import io.appmetrica.analytics.impl.sc;

public final class AdShowTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean value;

    /**
     * General form: the target may be any object whose class matches the kind given.
     */
    public AdShowTask(int kind, Object target, boolean value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * Stores an Ad as the target. Only kinds 4, 5 and 6 cast to Ad subclasses, and each requires
     * its exact subclass: Banner, Interstitial or Rewarded.
     */
    public AdShowTask(boolean value, Ad ad, int kind) {
        this.kind = kind;
        this.value = value;
        this.target = ad;
    }

    @Override
    public final void run() {
        boolean value = this.value;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((w) target).a(value);
                return;
            case 1:
                id3.b((ViewGroup) target, value);
                return;
            case 2:
                ((ik_2) target).a(value);
                return;
            case 3:
                b4_2.r((b4_2) target, value);
                return;
            case 4:
                Banner.a(value, (Banner) target);
                return;
            case 5:
                Interstitial.a(value, (Interstitial) target);
                return;
            case 6:
                Rewarded.a(value, (Rewarded) target);
                return;
            case 7:
                sc.a((sc) target, value);
                return;
            case 8:
                V8.B((V8) target, value);
                return;
            case 9:
                // Kind 9 expects a Context rather than an ad object.
                ab_2.a((Context) target, value);
                return;
            default:
                // Any kind from 10 upward, or any negative kind, reaches t4_2.a with a null middle
                // argument.
                t4_2.a((t4_2) target, null, value);
                return;
        }
    }
}
