/*
 * Hosts the main screen: a single fragment container, a MainController built from SearchData, and
 * a rightward swipe that drags the current fragment away and ends in back handling. onCreate
 * reports a YandexMetrica event and, when AppConfig.searchData exists, hands a StartupTask to f.a.
 * The static initialize step takes the activity and SearchData, builds the controller and screen
 * state, registers a ScreenListener and adds the MainFragment. Navigation goes through
 * showFragment, which swaps the container's content and records when the root screen is left.
 * dispatchTouchEvent tracks touch-down, move and release, dragging the fragment with its backdrop
 * and then either sliding it off or snapping it back.
 */
package com.dormedor.skorolek.controllers;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.yandex.metrica.YandexMetrica;
import com.dormedor.skorolek.R;

import f0.b.k.u;
import f0.m.a.e0_2;
import f0.m.a.p;

import com.app.core.BackHandler;
import com.app.core.Navigable;
import com.app.core.ViewIds;
import com.app.core.data.AppConfig;
import com.app.core.data.Company;
import com.app.core.data.SearchData;
import com.app.core.ui.CompanyFragment;
import com.app.core.ui.MainFragment;
import com.app.core.ui.ScreenListener;
import com.app.core.ui.ScreenMode;
import com.app.core.ui.ScreenState;
import com.app.core.ui.SearchFragment;
import com.app.core.ui.SwipeState;
import com.app.core.ui.main.MainController;
import com.app.core.ui.main.SearchState;

import g0.g.c.a.b.b.c;
import g0.h.c.d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import k0.a.a.f;

public final class MainActivityNew extends u implements Navigable {
    public final String tag = "MainActivityNew";
    public MainController mainController;
    public ScreenState screenState;
    /**
     * Becomes false once showFragment opens a CompanyFragment or a SearchFragment for the
     * configured API URL; nothing here sets it back to true.
     */
    public boolean showingRoot = true;
    /**
     * Set on touch-down and cleared when a move drifts vertically, when no swipe target is found,
     * or when any other action arrives.
     */
    public TouchStart touchStart;
    /**
     * Non-null only while a swipe drag is in progress; moves then skip normal dispatch.
     */
    public SwipeState swipeState;
    /**
     * Full display width in pixels from system resources, the base of every swipe threshold; 1080
     * gives 72 px vertical tolerance, 108 px to start a swipe and 270 px to close.
     */
    public final float screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public int pendingIndex;
    /**
     * Raw map from view id to view, created lazily by findCachedView.
     */
    public HashMap viewCache;

    /**
     * The fragment now in the v_main_fragment container; back handling, swipe detection and
     * showFragment all consult it.
     */
    public final Fragment getCurrentFragment() {
        return i().a(R.id.v_main_fragment);
    }

    @Override public void onCreate(Bundle bndl) {
        overridePendingTransition(R.anim.activity_close, R.anim.activity_open);
        super.onCreate(null);
        String eventName = tag + " onCreate()";
        if (eventName == null) {
            c.d("tag");
        }
        c.a("reportYa " + eventName + ' ' + null, null, 2);
        YandexMetrica.reportEvent(eventName, (Map) null);
        setContentView(R.layout.main_activity_new);
        SearchData data = AppConfig.searchData;
        // Without searchData no StartupTask is created and c.a is called with the activity
        // instead.
        if (data == null) {
            c.a((Activity) this, (Bundle) null);
        } else {
            f.a(this, null, new StartupTask(this, data), 1);
            getWindow().setSoftInputMode(32);
            // The bottom margin view is hidden on startup through the cached lookup.
            LinearLayout layout = (LinearLayout) findCachedView(ViewIds.v_bottom_margin);
            c.a(layout, "v_bottom_margin");
            layout.setVisibility(View.GONE);
            int sdkVersion = Build.VERSION.SDK_INT;
        }
    }

    @Override public void onResume() {
        super.onResume();
        // mainController stays null until initialize runs, so a resume before that does nothing.
        MainController controller = mainController;
        if (controller != null) {
            controller.update(false);
        }
    }

    @Override public void onBackPressed() {
        // Back is offered in order: first the controller's sliding panel (when its b() is true,
        // a() is called and the press ends), then the current fragment if it is a BackHandler
        // returning true, and only then the default activity behaviour.
        MainController controller = mainController;
        if (controller != null) {
            d panel = controller.slidingPanel;
            if (panel != null && panel.b()) {
                MainController controller2 = mainController;
                if (controller2 != null) {
                    d panel2 = controller2.slidingPanel;
                    if (panel2 != null) {
                        panel2.a();
                    }
                }
                return;
            }
        }
        Fragment fragment = getCurrentFragment();
        if (!(fragment instanceof BackHandler) || !((BackHandler) fragment).handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override public void refreshSearch() {
        MainController controller = mainController;
        if (controller != null) {
            // Shows AppConfig.defaultScreen through the controller's screenManager with the flag
            // true; has no effect before initialize.
            controller.screenManager.show(AppConfig.defaultScreen.get(), true);
        }
    }

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev == null) {
            c.d("event");
        }
        // Action 0 (down) records the start, action 2 (move) either drags an active swipe or tests
        // whether one should begin, and every other action ends tracking and settles any active
        // swipe.
        switch (ev.getAction()) {
            case 0:
                touchStart = new TouchStart(ev.getX(), ev.getY());
                break;
            case 2:
                TouchStart start = touchStart;
                SwipeState state = swipeState;
                if (state != null) {
                    // The offset is clamped at 0 so the fragment never moves left of its origin;
                    // backdrop alpha falls linearly from 0.6 at dx 0 to 0 at full width, so dx 540
                    // of 1080 gives 0.3.
                    float dx = Math.max(ev.getX() - state.startX, 0.0f);
                    state.fragmentView.animate().x(dx).setDuration(0).start();
                    float alpha = 0.6f - (0.6f * (dx / screenWidth));
                    state.backgroundView.animate().alpha(alpha).setDuration(0).start();
                    return true;
                } else if (start != null) {
                    // A vertical drift over a fifteenth of the width abandons the gesture (more
                    // than 72 px at 1080), so a scroll is not taken for a swipe.
                    if (Math.abs(start.startY - ev.getY()) > screenWidth / 15) {
                        touchStart = null;
                    } else if (ev.getX() > (screenWidth / 10) + start.startX) {
                        Fragment fragment = getCurrentFragment();
                        SwipeTargetProvider provider =
                            (SwipeTargetProvider) (!(fragment instanceof SwipeTargetProvider) ? null : fragment);
                        SwipeState state2 = (provider != null) ? provider.findSwipeTarget(ev.getX()) : null;
                        if (state2 != null) {
                            swipeState = state2;
                            // Children get a cancel copy of this event so they drop the gesture
                            // they were tracking; the copy is recycled after dispatch.
                            MotionEvent ce = MotionEvent.obtain(ev);
                            c.a(ce, "ce");
                            ce.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(ce);
                            ce.recycle();
                            return true;
                        } else {
                            touchStart = null;
                        }
                    }
                }
                break;
            default:
                touchStart = null;
                SwipeState state3 = swipeState;
                if (state3 != null) {
                    swipeState = null;
                    long dt = System.currentTimeMillis() - state3.startTime;
                    // Closes when dragged past a quarter of the width (270 px at 1080) or when
                    // released under 60 ms after the swipe's startTime; otherwise the fragment
                    // slides back to 0 over 100 ms.
                    if (ev.getX() - state3.startX > screenWidth / 4 || dt < 60) {
                        c.a("reportYa " + "swipe close fragment start" + ' ' + null, null, 2);
                        YandexMetrica.reportEvent("swipe close fragment start", (Map) null);
                        long duration = 220;
                        state3.backgroundView.animate().alpha(0.0f).setDuration(duration).start();
                        // After the 220 ms slide to the right edge, BackPressRunnable runs
                        // onBackPressed.
                        state3.fragmentView.animate().x(screenWidth).setDuration(duration)
                            .setInterpolator(new DecelerateInterpolator())
                            .withEndAction(new BackPressRunnable(this));
                    } else {
                        c.a("reportYa " + "swipe close fragment cancel" + ' ' + null, null, 2);
                        YandexMetrica.reportEvent("swipe close fragment cancel", (Map) null);
                        state3.fragmentView.animate().x(0.0f).setDuration(100).start();
                    }
                }
                break;
        }
        // Reached for downs, moves that start no swipe and every other action, so children still
        // receive them.
        return super.dispatchTouchEvent(ev);
    }

    public final int getPendingIndex() {
        return pendingIndex;
    }

    public final void showPendingScreen() {
        // screenState is shown as a fragment; it is only assigned in initialize.
        ScreenState state = screenState;
        if (state == null) {
            c.d();
        }
        showFragment(state);
    }

    public final void setMarginsVisible(boolean is_margins) {
        // Keeps the top margin and the controller's top bar in step, both visible or both gone;
        // requires mainController.
        LinearLayout layout = (LinearLayout) findCachedView(ViewIds.v_top_margin);
        c.a(layout, "v_top_margin");
        layout.setVisibility(is_margins ? View.VISIBLE : View.GONE);
        getMainController().topBar.setVisibility(!is_margins ? View.GONE : View.VISIBLE);
    }

    public final void showFragment(Fragment fr) {
        // Opening a CompanyFragment, or a SearchFragment whose api_url argument and
        // searchData.apiUrl pass c.a, first clears showingRoot and calls i().a(null, 1). The
        // fragment is then placed in v_main_fragment in one transaction, with c(fr) applied first
        // when fm.b() already holds it.
        if (c.a(fr, getCurrentFragment())) return;
        if (fr instanceof CompanyFragment) {
            showingRoot = false;
            i().a(null, 1);
        } else if (fr instanceof SearchFragment) {
            Bundle bundle = ((SearchFragment) fr).getArguments();
            if (bundle == null) {
                c.d();
            }
            String key = bundle.getString("api_url");
            if (key == null) {
                c.d();
            }
            SearchData data = AppConfig.searchData;
            if (data == null) {
                c.d();
            }
            if (c.a((Object) key, (Object) data.apiUrl)) {
                showingRoot = false;
                i().a(null, 1);
            }
        }
        f0.m.a.a transaction = i().a();
        c.a(transaction, "supportFragmentManager.beginTransaction()");
        p fm = i();
        c.a(fm, "supportFragmentManager");
        if (fm.b().contains(fr)) {
            transaction.c(fr);
        }
        transaction.a(R.id.v_main_fragment, fr);
        // When the transaction's i flag is false, an IllegalStateException is thrown and nothing
        // is committed.
        if (!transaction.i) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        transaction.h = true;
        transaction.j = null;
        transaction.a();
    }

    public final void showSearch(SearchState ss) {
        if (ss == null) {
            c.d("searchState");
        }
        // An existing SearchFragment is refreshed in place without ss; ss is only used to build a
        // new one.
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof SearchFragment) {
            ((SearchFragment) fragment).refresh();
        } else {
            showFragment(SearchFragment.Companion.newInstance(ss));
        }
    }

    public final void showCompany(Company company) {
        if (company == null) {
            c.d("company");
        }
        // Each call builds a new CompanyFragment for the company.
        showFragment(new CompanyFragment(company));
    }

    public final MainController getMainController() {
        // Returns the controller set by initialize; c.d() is called when it is still null.
        MainController controller = mainController;
        if (controller == null) {
            c.d();
        }
        return controller;
    }

    public static final void initialize(final MainActivityNew activity, SearchData data) {
        // mainController and screenState are set before the fragment is added, so
        // getMainController and showPendingScreen work once this has run. The ScreenListener goes
        // into n_2, created on first use, before the transaction adding the MainFragment, and the
        // fragment is bound last.
        RelativeLayout root = (RelativeLayout) activity.findCachedView(ViewIds.v_root);
        c.a(root, "v_root");
        activity.mainController = new MainController(root, activity, data);
        activity.screenState = new ScreenState(ScreenMode.FULL_SCREEN_NEW);
        MainFragment fragment = MainFragment.Companion.newInstance(false, false);
        p fragmentManager = activity.i();
        e0_2 fi = (e0_2) fragmentManager;
        ScreenListener listener = new ScreenListener(activity, fragment);
        if (fi.n_2 == null) {
            fi.n_2 = new ArrayList<>();
        }
        fi.n_2.add(listener);
        f0.m.a.a transaction = activity.i().a();
        transaction.a(R.id.v_main_fragment, fragment);
        transaction.b();
        fragment.bind(activity);
    }

    public View findCachedView(int i) {
        // A lookup that finds nothing stores null, so that id is searched again on every later
        // call.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
}
