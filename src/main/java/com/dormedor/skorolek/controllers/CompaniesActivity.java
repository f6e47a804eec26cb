/*
 * Shows the company list. onCreate copies the three static values written by the launcher, and if
 * any is null it calls ai.a(this) and returns before any view setup. Otherwise it builds the
 * navigation bar for Screen.COMPANIES, adds a CompaniesFragment holding both URLs and the
 * preloaded list, and on API 21+ sets the status bar colour. A back press closes the drawer first
 * and otherwise leaves with the custom transition; onResume refreshes the navigation bar.
 */
package com.dormedor.skorolek.controllers;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.yandex.metrica.YandexMetrica;
import com.dormedor.skorolek.R;

import h0.b.k.u;

import i0.f.b.d.g.a.ai;

import app.client.core.ViewIds;
import app.client.core.model.AppData;
import app.client.core.model.AppDataHolder;
import app.client.core.ui.CompaniesFragment;
import app.client.core.ui.navigation.NavigationBar;
import app.client.core.ui.navigation.Screen;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CompaniesActivity extends u {

    public NavigationBar navigation;
    /**
     * The analytics event becomes "CompaniesActivity onCreate()".
     */
    public final String logTag = "CompaniesActivity";
    public HashMap viewCache;
    /**
     * These three statics are shared across instances and written only by the launcher; in a
     * freshly started process they are null, which the early exit in onCreate handles.
     */
    public static List preloadCompanies;
    public static String apiUrl;
    public static String distancesApiUrl;
    public static final CompaniesActivity$Launcher launcher = new CompaniesActivity$Launcher(null);

    // Caches views looked up by id
    public View findCachedViewById(int i2) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        // A cached null is treated as a miss, so absent ids are looked up again on each call.
        if (view == null) {
            view = findViewById(i2);
            this.viewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    @Override
    public void onBackPressed() {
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
        // Passing null discards saved state, so one fresh CompaniesFragment is added per creation.
        super.onCreate(null);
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
        setContentView(R.layout.companies_activity);
        // The statics are copied once, so the null check and the later use see the same values.
        List list = preloadCompanies;
        String str = apiUrl;
        String str2 = distancesApiUrl;
        // If any one of the three values is missing, the screen is not built; for example, a null
        // distancesApiUrl alone is enough to stop here.
        if (list == null || str == null || str2 == null) {
            ai.a(this);
            return;
        }
        RelativeLayout relativeLayout = (RelativeLayout) findCachedViewById(ViewIds.v_root);
        ai.a(relativeLayout, "v_root");
        AppData appData = AppDataHolder.data;
        if (appData == null) {
            ai.f();
            throw null;
        }
        // The navigation bar is bound to Screen.COMPANIES.
        this.navigation = new NavigationBar(relativeLayout, this, appData, Screen.COMPANIES, null, null, 48);
        h0.m.a.a aVar = l().a();
        CompaniesFragment fragment = new CompaniesFragment(str, str2);
        // The preload list is set on the fragment after construction but before the fragment is
        // added.
        fragment.preloadCompanies = list;
        aVar.a(R.id.v_main_fragment, fragment);
        aVar.b();
        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar
        // colour.
        if (Build.VERSION.SDK_INT >= 21) {
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, so the status bar color can be set
            getWindow().addFlags(Integer.MIN_VALUE);
            Window window = getWindow();
            ai.a(window, "window");
            window.setStatusBarColor(h0.i.f.a.a(this, R.color.dn_bg));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        NavigationBar gVar = this.navigation;
        if (gVar != null) {
            // Refreshes with default arguments each time the screen returns to the foreground.
            NavigationBar.refresh$default(gVar, false, 1);
        } else {
            ai.g("navigation");
            throw null;
        }
    }
}
