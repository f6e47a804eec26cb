/*
 * Defers a three-argument notification to one listener, always passing the stored Pair, source and
 * info in the same order; only the method name changes with mode. Mode 0 calls c, mode 1 calls a,
 * and any other value calls b, which reverses PairRunnable's mapping for modes 0 and 1.
 */
package app.compat;

import android.util.Pair;

import com.maticoo.sdk.video.exo.o0_2;

public final class SourceRunnable implements Runnable {
    public final int mode;
    public final o0_2 listener;
    public final Pair pair;
    public final com.maticoo.sdk.video.exo.source.k_2 mediaSource;
    public final com.maticoo.sdk.video.exo.source.p_2 mediaInfo;

    public SourceRunnable(o0_2 listener, Pair pair, com.maticoo.sdk.video.exo.source.k_2 mediaSource,
                         com.maticoo.sdk.video.exo.source.p_2 mediaInfo, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.pair = pair;
        this.mediaSource = mediaSource;
        this.mediaInfo = mediaInfo;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                listener.c(pair, mediaSource, mediaInfo);
                return;
            }
            case 1: {
                listener.a(pair, mediaSource, mediaInfo);
                return;
            }
            default: {
                listener.b(pair, mediaSource, mediaInfo);
            }
        }
    }
}
