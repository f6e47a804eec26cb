/*
 * Starts RubricsActivity from the given activity with a plain intent, carrying no extras and no
 * static state. A null activity aborts before anything starts.
 */
package com.dormedor.skorolek.controllers;

import android.app.Activity;
import android.content.Intent;

import i0.f.b.d.g.a.ai;

import j0.i.b.e;

public final class RubricsActivity$Launcher {

    public RubricsActivity$Launcher(e marker) {
    }

    public final void start(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, RubricsActivity.class));
        } else {
            ai.f("activity");
            throw null;
        }
    }
}
