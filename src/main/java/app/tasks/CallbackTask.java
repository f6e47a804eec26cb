/*
 * Runnable that passes a stored long to a stored target, with kind choosing among seven receivers.
 * Kinds 0 and 1 call an instance method a(long) on the target, and the rest call a static helper
 * that takes the target first.
 */
package app.tasks;

import com.inmobi.media.O4;
import com.ironsource.hl;
import com.maticoo.sdk.video.exo.audio.w;
import com.my.tracker.obfuscated.e0_2;
import com.my.tracker.obfuscated.w1;
import com.vungle.ads.internal.presenter.e;
import com.yandex.mobile.ads.impl.ik_2;

public final class CallbackTask implements Runnable {
    // Selects which callback run() forwards the value to.
    public final int kind;
    public final Object target;
    public final long value;

    public CallbackTask(Object target, long value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // Any kind outside 0 to 5 reaches O4.a, so a target of the wrong type fails there with
        // ClassCastException rather than being skipped.
        switch (this.kind) {
            case 0:
                ((w) this.target).a(this.value);
                return;
            case 1:
                ((ik_2) this.target).a(this.value);
                return;
            case 2:
                hl.n((hl) this.target, this.value);
                return;
            case 3:
                e0_2.k((e0_2) this.target, this.value);
                return;
            case 4:
                w1.c((w1) this.target, this.value);
                return;
            case 5:
                e.b((e) this.target, this.value);
                return;
            default:
                O4.a((O4) this.target, this.value);
                return;
        }
    }
}
