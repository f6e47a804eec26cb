/*
 * Routes many unrelated callback interfaces through one class: each instance stores a target
 * object and an int kind, and every callback casts target to the type it needs and forwards the
 * call. Methods shared by several callers (a_7, apply, a(), execute and a(t, m)) switch on kind,
 * while the rest ignore it. A target of the wrong class fails with ClassCastException only when
 * the callback fires, not at construction. execute runs SQLite work inside transactions that
 * commit only when every step finishes without throwing.
 */
package app.dispatch3;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.location.LocationManager;
import android.view.View;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener;
import com.maticoo.sdk.video.exo.extractor.B;
import com.maticoo.sdk.video.exo.extractor.mp4.o;
import com.my.target.f1_2;
import com.my.target.g5_2;
import com.my.target.h3_2;
import com.my.target.instreamads.InstreamAd;
import com.my.target.instreamads.InstreamAudioAd;
import com.my.target.j0_2;
import com.my.target.j3_2;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.NativeAppwallAd;
import com.my.target.nativeads.NativeBannerAd;
import com.my.target.nativeads.views.PromoCardRecyclerView;
import com.my.target.o7_2;
import com.my.target.p3_2;
import com.my.target.q6_2;
import com.my.target.q8;
import com.my.target.ra_2;
import com.my.target.s6_2;
import com.my.target.t;
import com.my.target.u7_2;
import com.my.target.ua_2;
import com.my.target.v7_2;
import com.my.target.x;
import com.my.target.x0_2;
import com.my.target.y7_2;
import com.my.target.y8_2;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;
import com.yandex.mobile.ads.mediation.digitalturbine.dtg;
import com.yandex.mobile.ads.mediation.google.d2_2;
import com.yandex.mobile.ads.mediation.google.e2_2;
import com.yandex.mobile.ads.mediation.google.w;
import com.yandex.mobile.ads.mediation.google.w0_2;
import com.yandex.mobile.ads.mediation.pangle.b0_2;
import com.yandex.mobile.ads.mediation.pangle.par;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.J2;
import io.appmetrica.analytics.impl.h6_2;
import io.appmetrica.analytics.impl.k2_2;
import io.appmetrica.analytics.location.impl.u;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import maticoo.okhttp3.Call;
import maticoo.okhttp3.EventListener;

/**
 * Shared callback implementation; {@code kind} selects which call is made on {@code target}.
 */
public final class CallbackAdapter implements com.my.target.d_2.a_2,
        j0_2.e.a_2,
        q8.a_2,
        f1_2.a_2,
        com.my.target.l.b,
        s6_2.b.a_2,
        x.a_2,
        x0_2.a_2,
        com.maticoo.sdk.video.exo.extractor.d_2,
        OnFyberMarketplaceInitializedListener,
        BaseDivTabbedCardUi.Input,
        w0_2,
        FunctionWithThrowable,
        ActivationBarrierCallback,
        v7_2.b,
        com.maticoo.sdk.video.guava.T,
        c6.f_2,
        EventListener.Factory,
        p4.b,
        b0_2 {
    /**
     * Receiver of every forwarded call; its required class depends on which callback is invoked
     * and, for the switching methods, on kind.
     */
    public final Object target;
    /**
     * Read only by the methods that switch; a value with no matching case falls to that switch's
     * default branch, so an unexpected kind is not rejected but treated as the default target
     * type.
     */
    public final int kind;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final View a_7(Context context) {
        // Kinds 13 and 14 build the view through w.a with different target types; every other kind
        // casts target to PAGNativeAd and uses par.a.
        switch (kind) {
            case 13: {
                return w.a((e2_2) target, context);
            }
            case 14: {
                return w.a((d2_2) target, context);
            }
            default: {
                return par.a((PAGNativeAd) target, context);
            }
        }
    }

    @Override
    public final long a(long timeUs) {
        // Single-method callback: kind is ignored and timeUs passes straight to the target's a.
        return ((B) target).a(timeUs);
    }

    @Override
    public final Object a_6(Object input) {
        // input must be the mp4 x type; a different object throws ClassCastException here, before
        // the target is reached.
        return ((o) target).a((com.maticoo.sdk.video.exo.extractor.mp4.x) input);
    }

    @Override
    public final void onFyberMarketplaceInitialized(OnFyberMarketplaceInitializedListener.FyberInitStatus status) {
        dtg.a((com.yandex.mobile.ads.mediation.digitalturbine.a_2) target, status);
    }

    @Override
    public final void onWaitFinished() {
        // h6_2.a is static and receives the target as its argument instead of being called on it.
        h6_2.a((h6_2) target);
    }

    @Override
    public final List getTabs() {
        // The target is itself the tab list, handed to DivTabsBinder.a on every getTabs call.
        return DivTabsBinder.a((ArrayList) target);
    }

    @Override
    public final Object apply(Object service) {
        // Kind 15 expects the service to be a UsageStatsManager; any other kind casts it to
        // LocationManager, so the kind must match the service the caller passes.
        switch (kind) {
            case 15: {
                return J2.c((k2_2) target, (UsageStatsManager) service);
            }
            default: {
                return u.a((u) target, (LocationManager) service);
            }
        }
    }

    @Override
    public final void a(Context context) {
        ((g5_2) target).a(context);
    }

    @Override
    public final void a() {
        // Six callers share this no-argument callback: kinds 1, 2, 5, 6 and 7 each name one target
        // type, and any other value casts target to PromoCardRecyclerView.
        switch (kind) {
            case 1: {
                j0_2 impl = (j0_2) target;
                impl.g();
                return;
            }
            case 2: {
                j3_2 impl = (j3_2) target;
                impl.h();
                return;
            }
            case 5: {
                s6_2 impl = (s6_2) target;
                // s6_2.g here and y8_2.a below are static and take the target as argument, unlike
                // the instance calls in the other cases.
                s6_2.g(impl);
                return;
            }
            case 6: {
                u7_2 impl = (u7_2) target;
                impl.b();
                return;
            }
            case 7: {
                y8_2 impl = (y8_2) target;
                y8_2.a(impl);
                return;
            }
            default: {
                PromoCardRecyclerView recycler = (PromoCardRecyclerView) target;
                recycler.a();
                return;
            }
        }
    }

    @Override
    public final Object execute() {
        int k = this.kind;
        Object v = this.target;
        // Every branch opens a transaction on the store's database, and its finally ends it. That
        // rolls back unless setTransactionSuccessful ran first, so an exception leaves the tables
        // unchanged.
        switch (k) {
            case 25: {
                // The target is cast through o4.c to the concrete o4.i store, which supplies the
                // database through m().
                o4.i eventStore = (o4.i) (o4.c) v;
                // static field read of the result type; the value itself is unused
                int metricsConstant = k4.a_2.e;
                // Fresh accumulators are made on each call, so nothing from an earlier execute
                // carries over into the row reader built below.
                u6.p_2 eventStats = new u6.p_2(5, false);
                eventStats.c = null;
                eventStats.d = new ArrayList<>();
                eventStats.e = null;
                eventStats.b = "";
                HashMap reasonCounts = new HashMap();
                SQLiteDatabase db = eventStore.m();
                db.beginTransaction();
                try {
                    // Reads every dropped-event row (log source, reason, count) with no filter.
                    // The cursor and reader go to o4.i.u, whose result is returned as k4.a_2.
                    Cursor cursor1 = db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]);
                    androidx.transition.a_2 rowReader = new androidx.transition.a_2(eventStore, reasonCounts, eventStats, 12);
                    k4.a_2 obj = (k4.a_2) o4.i.u(cursor1, rowReader);
                    db.setTransactionSuccessful();
                    // Returning inside try still runs the finally, so endTransaction happens after
                    // the commit mark and before the caller gets obj.
                    return obj;
                } finally {
                    db.endTransaction();
                }
            }
            case 26: {
                o4.i queueStore = (o4.i) (o4.d_2) v;
                // Rows whose timestamp_ms is below cutoff are purged. Example: if c.i() returns
                // 10000 and e.d is 3000, cutoff is 7000, so a row at 6999 is removed and one at
                // 7000 stays.
                long cutoff = queueStore.c.i() - queueStore.e.d;
                SQLiteDatabase db = queueStore.m();
                db.beginTransaction();
                int deleted;
                try {
                    String[] selectionArgs = new String[]{String.valueOf(cutoff)};
                    // Counts are taken per transport_name before the delete so each group can be
                    // reported through r with MESSAGE_TOO_OLD. The same selectionArgs drive both
                    // the count and the delete, keeping them in step.
                    Cursor c = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", selectionArgs);
                    try {
                        while (c.moveToNext()) {
                            int count = c.getInt(0);
                            String name = c.getString(1);
                            queueStore.r(count, k4.c.MESSAGE_TOO_OLD, name);
                        }
                    } finally {
                        // Closing in its own finally releases the cursor even when reporting a row
                        // throws.
                        c.close();
                    }
                    deleted = db.delete("events", "timestamp_ms < ?", selectionArgs);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // Returns how many rows delete removed; on any exception the method leaves before
                // this line, so deleted is read only on the success path.
                return deleted;
            }
            case 27: {
                // Clears the dropped-event table and stamps last_metrics_upload_ms with
                // eventStore.c.i() in one transaction, so both changes persist or neither does.
                n4.g_2 worker = (n4.g_2) v;
                o4.i eventStore = (o4.i) worker.i;
                SQLiteDatabase db = eventStore.m();
                db.beginTransaction();
                try {
                    String sql1 = "DELETE FROM log_event_dropped";
                    SQLiteStatement stmt1 = db.compileStatement(sql1);
                    stmt1.execute();
                    String sql2 = "UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.c.i();
                    SQLiteStatement stmt2 = db.compileStatement(sql2);
                    stmt2.execute();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // Returns null; callers rely only on the side effects.
                return null;
            }
            default: {
                n4.i worker = (n4.i) v;
                SQLiteDatabase db = ((o4.i) worker.b).m();
                db.beginTransaction();
                List list;
                try {
                    // The join keeps only transport contexts with at least one row in events, and
                    // DISTINCT collapses contexts with many events to one row each.
                    String sql = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id";
                    Cursor cursor = db.rawQuery(sql, new String[0]);
                    l9.a_2 rowReader = new l9.a_2(15);
                    Object res = o4.i.u(cursor, rowReader);
                    db.setTransactionSuccessful();
                    list = (List) res;
                } finally {
                    db.endTransaction();
                }
                // The loop runs after endTransaction, so each worker.c.a(ctx, 1, false) call
                // happens outside the read transaction; an empty list makes no calls.
                for (Object ctxObj : list) {
                    h4.r ctx = (h4.r) ctxObj;
                    worker.c.a(ctx, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public final void a(t ad, com.my.target.m listener) {
        // Forwards a loaded result to the ad object matching kind (4, 10, 11, 17, 18, else
        // NativeBannerAd). Kind 17 and the default both cast ad to o7_2, and the default uses the
        // static NativeBannerAd.a with the target as first argument.
        switch (kind) {
            case 4: {
                ra_2 svc = (ra_2) target;
                svc.a((ua_2) ad, listener);
                break;
            }
            case 10: {
                InstreamAd instream = (InstreamAd) target;
                instream.a((h3_2) ad, listener);
                break;
            }
            case 11: {
                InstreamAudioAd instreamAudio = (InstreamAudioAd) target;
                instreamAudio.a((p3_2) ad, listener);
                break;
            }
            case 17: {
                NativeAd nativeAd = (NativeAd) target;
                nativeAd.a((o7_2) ad, listener);
                break;
            }
            case 18: {
                NativeAppwallAd appwallAd = (NativeAppwallAd) target;
                appwallAd.a((y7_2) ad, listener);
                break;
            }
            default: {
                NativeBannerAd bannerAd = (NativeBannerAd) target;
                NativeBannerAd.a(bannerAd, (o7_2) ad, listener);
                break;
            }
        }
    }

    @Override
    public final void b() {
        // kind is ignored; target must be a q6_2.e.
        q6_2.e callback = (q6_2.e) target;
        callback.e();
    }

    @Override
    public final EventListener create(Call call) {
        // Each listener is produced by the static EventListener.a from the target and the given
        // call.
        return EventListener.a((EventListener) target, call);
    }

    @Override
    public final Object b(c6.w container) {
        // The target doubles as the key passed to container.b, so the Executor given to l6.c is
        // the one container.b returns for that key.
        c6.u type = (c6.u) target;
        Context context = (Context) container.a(Context.class);
        // Each dependency is fetched from the container when b runs: the Context, the c() value of
        // x5.f_2, a d lookup keyed by l6.d_2 and a c lookup for w6.b.
        return new l6.c(context, ((x5.f_2) container.a(x5.f_2.class)).c(), container.d(c6.u.a(l6.d_2.class)),
                container.c(w6.b.class), (Executor) container.b(type));
    }
}
