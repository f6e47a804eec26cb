/*
 * Shows one company. onCreate reads the static company set by the launcher and, if it is null,
 * restarts MainActivity in a fresh task and finishes. Otherwise it builds a navigation bar
 * carrying a company-scoped search intent, fills the toolbar title, subtitle, logo and
 * notification pin, and wires the map tap. It then starts two jobs that share one loading holder:
 * DelayedUiRunnable passed to e.a, and an Api request tagged with instanceId whose response
 * TabsLoader turns into tabs. onDestroy cancels every request carrying that tag. Back returns to
 * the first tab, then closes the drawer, then leaves.
 */
package com.dormedor.skorolek.controllers;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.yandex.metrica.YandexMetrica;
import com.dormedor.skorolek.R;

import h0.b.k.u;

import i0.d.a.c;
import i0.d.a.r;
import i0.d.a.y.i;
import i0.f.b.d.g.a.ai;

import app.client.core.Api;
import app.client.core.NavigationHost;
import app.client.core.ViewIds;
import app.client.core.model.AppData;
import app.client.core.model.AppDataHolder;
import app.client.core.model.Company;
import app.client.core.ui.NotificationToggleListener;
import app.client.core.ui.navigation.NavigationBar;

import j0.i.b.k;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import k0.a.a.e;

public final class CompanyActivityNew extends u implements NavigationHost {

    // Tag of this screen's requests, cancelled in onDestroy
    public final String instanceId = String.valueOf(new Random().nextInt(9999999));

    public NavigationBar navigation;
    public final String logTag;
    /**
     * A reference to this instance, set in the constructor and used where callbacks need the
     * activity as a context or owner.
     */
    public final CompanyActivityNew activity;
    public HashMap viewCache;
    /**
     * Written by the launcher and shared across instances; it is null in a freshly started
     * process, which onCreate handles.
     */
    public static Company company;
    public static final CompanyActivityNew$Launcher launcher = new CompanyActivityNew$Launcher(null);

    public CompanyActivityNew() {
        this.logTag = "CompanyActivityNew";
        this.activity = this;
    }

    /**
     * With notifications.count above 0 the pin shows the active icon tinted md_blue_500; at 0 it
     * shows the off icon in grey #999999. Each call installs a new NotificationToggleListener for
     * the given company.
     */
    public final void bindPinIcon(Company company) {
        ImageView imageView = (ImageView) findCachedViewById(ViewIds.v_icon_pin);
        boolean enabled = company.notifications.count > 0;
        imageView.setImageResource(enabled ? R.drawable.baseline_notifications_active_24 : R.drawable.ic_outline_notifications_off_24px);
        imageView.setColorFilter(enabled ? h0.i.f.a.a(this.activity, R.color.md_blue_500) : Color.parseColor("#999999"));
        imageView.setOnClickListener(new NotificationToggleListener(this, company));
    }

    /**
     * Static entry point so that code outside this class can rebind the pin for a company.
     */
    public static final void access$bindPinIcon(CompanyActivityNew companyActivityNew, Company company) {
        companyActivityNew.bindPinIcon(company);
    }

    @Override
    public void onBackPressed() {
        TabLayout tabLayout = (TabLayout) findCachedViewById(ViewIds.v_tab_layout);
        ai.a(tabLayout, "v_tab_layout");
        // For example, with tab 2 selected, back selects tab 0 and stays on the screen; a second
        // back reaches the drawer check.
        if (tabLayout.getSelectedTabPosition() > 0) {
            TabLayout.g tabAt = ((TabLayout) findCachedViewById(ViewIds.v_tab_layout)).c(0);
            // If tab 0 cannot be found, the back press is still consumed and nothing else happens.
            if (tabAt != null) {
                tabAt.a();
                return;
            }
            return;
        }
        NavigationBar gVar = this.navigation;
        if (gVar == null) {
            ai.g("navigation");
            throw null;
        }
        // An open drawer consumes the back press.
        if (gVar.drawer.isOpen()) {
            NavigationBar gVar2 = this.navigation;
            if (gVar2 != null) {
                gVar2.drawer.close();
                return;
            } else {
                ai.g("navigation");
                throw null;
            }
        }
        e_2.a();
        overridePendingTransition(R.anim.activity_close, R.anim.activity_open);
    }

    @Override
    public void onCreate(Bundle bundle) {
        overridePendingTransition(R.anim.activity_close, R.anim.activity_open);
        // Passing null discards saved state, so no fragments are restored from it.
        super.onCreate(null);
        setContentView(R.layout.company_activity_new);
        StringBuilder sb = new StringBuilder();
        sb.append(this.logTag);
        sb.append(" onCreate()");
        String sb2 = sb.toString();
        if (sb2 == null) {
            ai.f("tag");
            throw null;
        }
        Log.d("zz-reportYa", sb2 + " " + ((String) null));
        YandexMetrica.reportEvent(sb2, (Map<String, Object>) null);
        Company company = CompanyActivityNew.company;
        // Without a company the screen cannot be built, so it returns to MainActivity in a new,
        // cleared task. Because finish() is called inside onCreate, onResume is skipped, which
        // keeps the null navigation from being read there.
        if (company == null) {
            Intent intent = new Intent(this, MainActivity.class);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            intent.setFlags(268468224);
            startActivity(intent);
            finish();
            return;
        }
        RelativeLayout relativeLayout = (RelativeLayout) findCachedViewById(ViewIds.v_root);
        ai.a(relativeLayout, "v_root");
        AppData appData = AppDataHolder.data;
        if (appData == null) {
            ai.f();
            throw null;
        }
        // The bar has no Screen value; it carries the company id and a prebuilt SearchActivity
        // intent that uses the company's search parameter, filter, label and id.
        this.navigation = new NavigationBar(relativeLayout, this, appData, null, company.id, SearchActivity.launcher.createIntent(this, company.info.searchParam, company.info.searchFilter, company.info.searchLabel, null, false, true, company.id));
        TextView textView = (TextView) findCachedViewById(ViewIds.v_toolbar_title);
        ai.a(textView, "v_toolbar_title");
        textView.setText(company.info.title);
        TextView textView2 = (TextView) findCachedViewById(ViewIds.v_toolbar_subtitle);
        ai.a(textView2, "v_toolbar_subtitle");
        textView2.setText(company.info.subtitle);
        // This also attaches the notification toggle listener for this company.
        bindPinIcon(company);
        r rVarA = c.a(this);
        ai.e(company.info.logoUrl);
        rVarA.a((Object) company.info.logoUrl).a(i.g()).a((ImageView) findCachedViewById(ViewIds.v_toolbar_logo));
        ((LinearLayout) findCachedViewById(ViewIds.v_toolbar_map_clickable)).setOnClickListener(new CompanyActivityNew$MapClickListener(this, company));
        String string = ai.a(company.endpoint);
        // One mutable holder shared by both jobs; it starts true, and TabsLoader sets it to false
        // when the response arrives.
        k loading = new k();
        loading.a = true;
        e.a(this, null, new CompanyActivityNew$DelayedUiRunnable(this, loading), 1);
        // The request is tagged with instanceId, so onDestroy can cancel it if the screen closes
        // before the response.
        Api.request$default(Api.INSTANCE, string, this.instanceId, new CompanyActivityNew$TabsLoader(this, loading, company), this.activity, null, 16);
    }

    @Override
    public void onDestroy() {
        // Requests are cancelled before super.onDestroy, and this throws if the application
        // instance is unavailable.
        App app = App.companion.getInstance();
        if (app == null) {
            ai.f();
            throw null;
        }
        app.cancelRequests(this.instanceId);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        NavigationBar gVar = this.navigation;
        if (gVar != null) {
            // Refreshes with default arguments on every return to the foreground.
            NavigationBar.refresh$default(gVar, false, 1);
        } else {
            ai.g("navigation");
            throw null;
        }
    }

    // Caches views looked up by id
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A cached null counts as a miss, so missing ids are looked up again on each call.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void refreshNavigation() {
        // Forces a refresh with true, unlike the default-argument call in onResume.
        NavigationBar gVar = this.navigation;
        if (gVar == null) {
            ai.g("navigation");
            throw null;
        }
        gVar.refresh(true);
    }
}
