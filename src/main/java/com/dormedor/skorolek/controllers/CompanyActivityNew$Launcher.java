/*
 * Builds, but does not start, the intent for CompanyActivityNew. The company is passed through the
 * activity's static field rather than intent extras, so it is stored as a side effect even if the
 * returned intent is never used.
 */
package com.dormedor.skorolek.controllers;

import android.content.Context;
import android.content.Intent;

import i0.f.b.d.g.a.ai;

import app.client.core.model.Company;

import j0.i.b.e;

public final class CompanyActivityNew$Launcher {

    public CompanyActivityNew$Launcher(e marker) {
    }

    public final Intent createIntent(Context context, Company company) {
        if (context == null) {
            ai.f("ctx");
            throw null;
        }
        if (company == null) {
            ai.f("company");
            throw null;
        }
        CompanyActivityNew.company = company;
        return new Intent(context, CompanyActivityNew.class);
    }
}
