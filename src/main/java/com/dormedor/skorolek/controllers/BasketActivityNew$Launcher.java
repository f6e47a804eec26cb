/*
 * Opens the basket screen from a given activity, passing the chosen id through the static
 * BasketActivityNew.selectedId rather than intent extras. The intent uses FLAG_ACTIVITY_CLEAR_TOP,
 * so activities above an existing basket screen are removed.
 */
package com.dormedor.skorolek.controllers;

import android.app.Activity;
import android.content.Intent;

import i0.f.b.d.g.a.ai;

import j0.i.b.e;

public final class BasketActivityNew$Launcher {

    public BasketActivityNew$Launcher(e marker) {
    }

    public final void start(Activity activity, String str, boolean z) {

        // A null activity aborts the launch before any static state is written.
        if (activity == null) {
            ai.f("activity");
            throw null;
        }
        BasketActivityNew.setFlag(z);
        // This must be stored before startActivity so that BasketActivityNew.onCreate reads it;
        // each launch overwrites the previous id.
        BasketActivityNew.selectedId = str;
        Intent intent = new Intent(activity, BasketActivityNew.class);
        // FLAG_ACTIVITY_CLEAR_TOP
        intent.setFlags(67108864);
        activity.startActivity(intent);
    }

    // Default-argument bridge: mask bit 2 defaults str to null, bit 4 defaults z to false
    public static void start$default(BasketActivityNew$Launcher launcher, Activity activity, String str, boolean z, int mask) {
        // For example, mask 6 clears both bits and calls start(activity, null, false), whatever
        // str and z hold.
        launcher.start(activity, (mask & 2) != 0 ? null : str, (mask & 4) != 0 ? false : z);
    }
}
