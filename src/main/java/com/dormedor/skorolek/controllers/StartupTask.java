/*
 * Startup step that onCreate hands to f.a with the activity and its SearchData. When invoked it
 * pauses the calling thread for 200 ms, posts a UiRunnable built with this task to the activity's
 * UI thread, and returns Unit. Any throwable, including an interrupt during the sleep, leaves
 * unwrapped.
 */
package com.dormedor.skorolek.controllers;

import com.app.core.data.SearchData;

import g0.g.c.a.b.b.c;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import unnamed.UiRunnable;

public final class StartupTask extends Lambda implements Function1 {
    public final MainActivityNew activity;
    public final SearchData launchData;

    public StartupTask(MainActivityNew activity, SearchData launchData) {
        super(1);
        this.activity = activity;
        this.launchData = launchData;
    }

    @Override
    public Object invoke(Object object) {
        try {
            if ((k0.a.a.b) object == null) {
                c.d("$receiver");
            }
            Thread.sleep(200);
            activity.runOnUiThread(new UiRunnable(21, this));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged, without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
