/*
 * Defers one of three single-argument calls on the same listener with a stored Pair: mode 0 calls
 * a, mode 1 calls c, and any other mode calls b. A null listener throws NullPointerException only
 * when run() executes.
 */
package app.compat;

import android.util.Pair;

import com.maticoo.sdk.video.exo.o0_2;

public final class PairRunnable implements Runnable {
    public final int mode;
    public final o0_2 listener;
    public final Pair pair;

    public PairRunnable(o0_2 listener, Pair pair, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.pair = pair;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                listener.a(pair);
                return;
            }
            case 1: {
                listener.c(pair);
                return;
            }
            default: {
                listener.b(pair);
            }
        }
    }
}
