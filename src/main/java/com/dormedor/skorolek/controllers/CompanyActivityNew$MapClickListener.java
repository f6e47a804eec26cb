/*
 * Handles taps on the company screen's map area. Each tap logs and reports an event named from the
 * activity's log tag, for example "CompanyActivityNew v_toolbar_map_clickable click". It then
 * opens CompanyMapActivity for the company that was captured when CompanyActivityNew.onCreate
 * created this listener.
 */
package com.dormedor.skorolek.controllers;

import android.util.Log;
import android.view.View;

import com.yandex.metrica.YandexMetrica;

import i0.f.b.d.g.a.ai;

import app.client.core.model.Company;

import java.util.Map;

public final class CompanyActivityNew$MapClickListener implements View.OnClickListener {
    public final CompanyActivityNew instance;
    public final Company company;

    public CompanyActivityNew$MapClickListener(CompanyActivityNew companyActivityNew, Company company) {
        this.instance = companyActivityNew;
        this.company = company;
    }

    @Override
    public final void onClick(View view) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.instance.logTag);
        sb.append(" v_toolbar_map_clickable click");
        String sb2 = sb.toString();
        if (sb2 == null) {
            ai.f("tag");
            throw null;
        }
        Log.d("zz-reportYa", sb2 + " " + ((String) null));
        YandexMetrica.reportEvent(sb2, (Map<String, Object>) null);
        // instance.activity is the activity itself, set in its constructor, so the map opens from
        // the company screen.
        CompanyMapActivity.launcher.start(this.instance.activity, this.company);
    }
}
