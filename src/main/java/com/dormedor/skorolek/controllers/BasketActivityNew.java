/*
 * Hosts the basket screen. onCreate builds a navigation bar over the root layout for Screen.BASKET
 * and adds a BasketFragment in FULL_SCREEN_NEW mode for the static selectedId that the launcher
 * wrote. A back press closes an open navigation drawer first and otherwise leaves with the custom
 * transition. navigation is assigned only in onCreate, and every other method that reads it throws
 * while it is still null. Views looked up by id are memoised per instance in viewCache.
 */
package com.dormedor.skorolek.controllers;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.yandex.metrica.YandexMetrica;
import com.dormedor.skorolek.R;

import h0.b.k.u;

import i0.f.b.d.g.a.ai;

import app.client.core.NavigationHost;
import app.client.core.ViewIds;
import app.client.core.model.AppData;
import app.client.core.model.AppDataHolder;
import app.client.core.ui.BasketFragment;
import app.client.core.ui.DisplayMode;
import app.client.core.ui.navigation.NavigationBar;
import app.client.core.ui.navigation.Screen;

import java.util.HashMap;
import java.util.Map;

public final class BasketActivityNew extends u implements NavigationHost {

    public NavigationBar navigation;

    /**
     * The analytics event name is built from this prefix, giving "BasketActivityNew onCreate()".
     */
    public final String logTag = "BasketActivityNew";
    public HashMap viewCache;
    /**
     * Static, so it outlives any one instance; a null id is passed on to the fragment unchanged.
     */
    public static String selectedId;
    public static final BasketActivityNew$Launcher launcher = new BasketActivityNew$Launcher(null);

    public static final void setFlag(boolean flag) {
    }

    /**
     * Forces a refresh with true, whereas onResume uses the default-argument form.
     */
    @Override
    public void refreshNavigation() {
        NavigationBar gVar = this.navigation;
        if (gVar == null) {
            ai.g("navigation");
            throw null;
        }
        gVar.refresh(true);
    }

    // Caches views looked up by id
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A null lookup result is stored, but it counts as a miss on the next call, so
        // findViewById runs again for ids the layout lacks.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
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
        // An open drawer consumes the back press; the screen only leaves once the drawer is
        // closed.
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
        // Passing null instead of bundle means no saved fragment state is restored, so each
        // creation adds one fresh BasketFragment instead of stacking a new one on a restored one.
        super.onCreate(null);
        StringBuilder sb = new StringBuilder();
        sb.append(this.logTag);
        sb.append(" onCreate()");
        String sb2 = sb.toString();
        if (sb2 == null) {
            ai.f("tag");
            throw null;
        }
        // The event is reported with no attributes, and the logged value after the tag is always
        // the text "null".
        Log.d("zz-reportYa", sb2 + " " + ((String) null));
        YandexMetrica.reportEvent(sb2, (Map<String, Object>) null);
        setContentView(R.layout.basket_activity_new);
        RelativeLayout relativeLayout = (RelativeLayout) findCachedViewById(ViewIds.v_root);
        ai.a(relativeLayout, "v_root");
        AppData appData = AppDataHolder.data;
        // Shared app data must already be loaded before this screen opens; otherwise onCreate
        // throws here.
        if (appData == null) {
            ai.f();
            throw null;
        }
        this.navigation = new NavigationBar(relativeLayout, this, appData, Screen.BASKET, null, null, 48);
        h0.m.a.a aVar = l().a();
        // selectedId is read once here, so a later launcher call does not change a fragment that
        // already exists.
        String str = selectedId;
        DisplayMode mode = DisplayMode.FULL_SCREEN_NEW;
        aVar.a(R.id.v_main_fragment, new BasketFragment(str, mode));
        aVar.b();
    }

    @Override
    public void onResume() {
        super.onResume();
        NavigationBar gVar = this.navigation;
        if (gVar != null) {
            // Here a missing navigation bar throws, just as it does in onBackPressed and
            // refreshNavigation.
            NavigationBar.refresh$default(gVar, false, 1);
        } else {
            ai.g("navigation");
            throw null;
        }
    }
}
