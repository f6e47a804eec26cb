/*
 * Shows the app's rubrics as pager tabs. onCreate filters AppDataHolder.data.rubrics to drop
 * CustomTab and ExternalTab entries, builds the navigation bar for Screen.RUBRICS and binds the
 * remaining tabs to the view pager and tab layout. When the data or its rubrics are null it calls
 * ai.a(this) and creates no navigation bar. Back returns to the first tab, then closes the drawer,
 * then leaves. onDestroy cancels the requests tagged with this instance's random id.
 */
package com.dormedor.skorolek.controllers;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.yandex.metrica.YandexMetrica;
import com.dormedor.skorolek.R;

import h0.b.k.u;
import h0.m.a.p;

import i0.f.b.d.g.a.ai;

import app.client.core.NavigationHost;
import app.client.core.ViewIds;
import app.client.core.model.AppData;
import app.client.core.model.AppDataHolder;
import app.client.core.ui.navigation.CustomTab;
import app.client.core.ui.navigation.ExternalTab;
import app.client.core.ui.navigation.NavigationBar;
import app.client.core.ui.navigation.Screen;
import app.client.core.ui.navigation.Tab;
import app.client.core.ui.navigation.TabsPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public final class RubricsActivity extends u implements NavigationHost {

    // Tag of this screen's requests, cancelled in onDestroy
    public final String instanceId = String.valueOf(new Random().nextInt(9999999));
    /**
     * Assigned only on the success path of onCreate; every method that reads it throws while it is
     * null.
     */
    public NavigationBar navigation;
    /**
     * The analytics event becomes "RubricsActivity onCreate()".
     */
    public final String logTag = "RubricsActivity";
    public HashMap viewCache;
    public static final RubricsActivity$Launcher launcher = new RubricsActivity$Launcher(null);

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
    public void onBackPressed() {
        TabLayout tabLayout = (TabLayout) findCachedViewById(ViewIds.v_tab_layout);
        ai.a(tabLayout, "v_tab_layout");
        // For example, with tab 3 selected, back jumps to tab 0 and stays; only from tab 0 does
        // back reach the drawer check.
        if (tabLayout.getSelectedTabPosition() > 0) {
            TabLayout.g tabAt = ((TabLayout) findCachedViewById(ViewIds.v_tab_layout)).c(0);
            // If tab 0 cannot be found, the back press is still consumed with no effect.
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
        // Passing null discards saved state, so the pager adapter is built fresh on each creation.
        super.onCreate(null);
        setContentView(R.layout.rubrics_activity);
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
        AppData appData = AppDataHolder.data;
        // Missing app data is tolerated here and leads to the ai.a(this) path at the end instead
        // of a throw.
        Iterable rubrics = appData != null ? appData.rubrics : null;
        if (rubrics != null) {
            ArrayList list = new ArrayList<>();
            // Custom and external tabs are not shown among the rubrics
            for (Object item : rubrics) {
                // The cast assumes every rubric is a Tab; any other element throws
                // ClassCastException.
                Tab tab = (Tab) item;
                if (!(tab instanceof CustomTab || tab instanceof ExternalTab)) {
                    list.add(item);
                }
            }
            RelativeLayout relativeLayout = (RelativeLayout) findCachedViewById(ViewIds.v_root);
            ai.a(relativeLayout, "v_root");
            AppData current = AppDataHolder.data;
            // The static is read again here, so it is checked again before use.
            if (current == null) {
                ai.f();
                throw null;
            }
            this.navigation = new NavigationBar(relativeLayout, this, current, Screen.RUBRICS, null, null, 48);
            p fragmentManager = l();
            ai.a(fragmentManager, "supportFragmentManager");
            // The filtered list is used, so the pager shows only ordinary rubric tabs; true is
            // passed where the company screen passes false.
            TabsPagerAdapter adapter = new TabsPagerAdapter(fragmentManager, list, true);
            ViewPager viewPager = (ViewPager) findCachedViewById(ViewIds.v_view_pager);
            ai.a(viewPager, "v_view_pager");
            // The adapter must be set before setupWithViewPager on the next line, which builds
            // tabs from it.
            viewPager.setAdapter(adapter);
            ((TabLayout) findCachedViewById(ViewIds.v_tab_layout)).setupWithViewPager((ViewPager) findCachedViewById(ViewIds.v_view_pager));
            // Returning here skips ai.a(this), which is reached only when there are no rubrics.
            return;
        }
        ai.a(this);
    }

    @Override
    public void refreshNavigation() {
        NavigationBar gVar = this.navigation;
        if (gVar == null) {
            ai.g("navigation");
            throw null;
        }
        gVar.refresh(true);
    }

    @Override
    public void onDestroy() {
        // Requests tagged with instanceId are cancelled before super.onDestroy; this throws if the
        // application instance is unavailable.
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
            // Refreshes with default arguments on each return to the foreground.
            NavigationBar.refresh$default(gVar, false, 1);
        } else {
            ai.g("navigation");
            throw null;
        }
    }
}
