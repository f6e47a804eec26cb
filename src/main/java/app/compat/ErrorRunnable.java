/*
 * Stores a target, three arguments, an IOException and a boolean, and in run() passes the five
 * values to the target's five-parameter a method. Mode picks the receiver type and the casts. Mode
 * 0 and the default branch use the same source.k_2 and source.p_2 types in the middle slots and
 * differ only in the receiver and the first argument.
 */
package app.compat;

import android.util.Pair;

import com.maticoo.sdk.video.exo.o0_2;
import com.maticoo.sdk.video.exo.source.x;
import com.maticoo.sdk.video.exo.source.y;
import com.yandex.mobile.ads.impl.ah1;
import com.yandex.mobile.ads.impl.da1;
import com.yandex.mobile.ads.impl.fg1;
import com.yandex.mobile.ads.impl.zg1;

import java.io.IOException;

public final class ErrorRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final IOException error;
    public final boolean flag;

    /**
     * The first parameter, arg3, becomes target and mode comes last; error and flag are forwarded
     * as given, so a null error reaches the callback as null.
     */
    public ErrorRunnable(Object arg3, Object arg0, Object arg1, Object arg2, IOException error, boolean flag, int mode) {
        this.mode = mode;
        this.target = arg3;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.error = error;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // Any mode other than 0 or 1, such as 2 or -1, runs the default branch.
        switch (mode) {
            case 0: {
                ((o0_2)this.target).a((Pair)this.arg0, (com.maticoo.sdk.video.exo.source.k_2)this.arg1, (com.maticoo.sdk.video.exo.source.p_2)this.arg2, this.error, this.flag);
                return;
            }
            case 1: {
                ((zg1)this.target).a((ah1)this.arg0, (da1)this.arg1, (fg1)this.arg2, this.error, this.flag);
                return;
            }
            default: {
                ((x)this.target).a((y)this.arg0, (com.maticoo.sdk.video.exo.source.k_2)this.arg1, (com.maticoo.sdk.video.exo.source.p_2)this.arg2, this.error, this.flag);
            }
        }
    }
}
