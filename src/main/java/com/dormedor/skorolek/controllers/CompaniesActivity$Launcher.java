/*
 * Checks that the context, both API URLs and the preload list are non-null, then stores the URLs
 * and list in CompaniesActivity's static fields and starts that activity with a plain intent. The
 * fields must be written before the start because onCreate reads them, and each call overwrites
 * the previous values.
 */
package com.dormedor.skorolek.controllers;

import android.content.Context;
import android.content.Intent;

import i0.f.b.d.g.a.ai;

import j0.i.b.e;

import java.util.List;

public final class CompaniesActivity$Launcher {

    public CompaniesActivity$Launcher(e marker) {
    }

    public final void start(Context context, String str, String str2, List list) {

        if (context == null) {
            ai.f("ctx");
            throw null;
        }
        if (str == null) {
            ai.f("apiUrl");
            throw null;
        }
        if (str2 == null) {
            ai.f("distancesApiUrl");
            throw null;
        }
        if (list == null) {
            ai.f("preloadCompanies");
            throw null;
        }
        CompaniesActivity.preloadCompanies = list;
        CompaniesActivity.apiUrl = str;
        CompaniesActivity.distancesApiUrl = str2;
        context.startActivity(new Intent(context, CompaniesActivity.class));
    }
}
