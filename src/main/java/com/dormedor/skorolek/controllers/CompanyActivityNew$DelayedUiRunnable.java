/*
 * A one-argument function object that checks its receiver is non-null, blocks its calling thread
 * for 1.5 seconds, then posts an h(11, this) runnable to the activity's UI thread and returns g.a.
 * It holds the same loading holder that CompanyActivityNew gives to TabsLoader.
 */
package com.dormedor.skorolek.controllers;

import i0.f.b.d.g.a.ai;

import j0.g;
import j0.i.a.b;
import j0.i.b.i;
import j0.i.b.k;

import unnamed.h;

public final class CompanyActivityNew$DelayedUiRunnable extends i implements b {

    public final CompanyActivityNew activity;
    public final k loading;

    public CompanyActivityNew$DelayedUiRunnable(CompanyActivityNew companyActivityNew, k loading) {
        super(1);
        this.activity = companyActivityNew;
        this.loading = loading;
    }

    @Override
    public Object a(Object obj) {
        try {
            if (((k0.a.a.b) obj) == null) {
                ai.f("$receiver");
                throw null;
            }
            // There is a fixed 1500 ms delay, and because the sleep blocks the caller, this must
            // not run on the UI thread.
            Thread.sleep(1500L);
            this.activity.runOnUiThread(new h(11, this));
            return g.a;
        } catch (Throwable thrown) {
            // Any failure, including an InterruptedException from the sleep, propagates unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
