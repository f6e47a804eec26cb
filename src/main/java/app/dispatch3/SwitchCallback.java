/*
 * Implements many single-method callback interfaces in one class, so a callback can be built from
 * a kind plus two captured objects, target and payload. Each interface method casts those objects
 * and forwards the call. Methods with several possible routes switch on kind and send unlisted
 * kinds to their default branch. The largest path, apply, reads a batch of stored events for one
 * transport target, tops it up with events of other priorities and attaches their metadata rows.
 * execute deletes or removes events, and create produces either device info or a traced component.
 */
package app.dispatch3;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.collection.ArrayMap;

import app.adapter.MultiTypeAdapter;

import builders.EventDataBuilder;

import components.ComponentFactory;
import components.DependencyContainer;
import components.TracedTask;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.maticoo.sdk.video.exo.source.T;
import com.monetization.ads.mediation.banner.MediatedBannerSize;
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.my.target.common.MyTargetActivity;
import com.my.target.hc_2;
import com.my.target.j0_2;
import com.my.target.l1_2;
import com.my.target.l3_2;
import com.my.target.nativeads.NativeAdLoader;
import com.my.target.nativeads.NativeBannerAdLoader;
import com.my.target.nb_2;
import com.my.target.o0_2;
import com.my.target.o7_2;
import com.my.target.p3_2;
import com.my.target.t;
import com.my.target.v5_2;
import com.yandex.div.core.expression.local.ExpressionsRuntimeProvider;
import com.yandex.div.core.view2.errors.ErrorCollector;
import com.yandex.div.evaluable.StoredValueProvider;
import com.yandex.div.internal.widget.tabs.TabTitlesLayoutView;
import com.yandex.mobile.ads.mediation.bigoads.bam;

import eventstore.EventStore;
import eventstore.MetadataEntry;
import eventstore.StoreConfig;
import eventstore.StoreListener;
import eventstore.StoredEvent;

import events.Priority;

import metrics.EventReason;

import platforminfo.DeviceInfo;

import synchronization.HolderCallback;

import tasks.TaskHandler;
import tasks.TaskStore;

import transport.EventData;
import transport.TransportTarget;

import upload.EventWorker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public final class SwitchCallback implements j0_2.d_2, com.my.target.l.b, l1_2, com.yandex.mobile.ads.mediation.bigoads.q, o0_2, TabTitlesLayoutView.OnScrollChangedListener, HolderCallback, StoreListener, OnCompleteListener, Continuation, ComponentFactory, com.maticoo.sdk.video.exo.trackselection.m, StoredValueProvider {

    // Selects which of the wrapped calls this instance performs.
    public final int kind;
    /**
     * Argument captured alongside target; its runtime type depends on which interface method and
     * kind is in use.
     */
    public final Object payload;
    /**
     * Receiver or owner of the forwarded call, cast separately in each method.
     */
    public final Object target;

    public SwitchCallback(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fills the same fields as the other constructor, with the arguments in a different order and
     * a String payload.
     */
    public SwitchCallback(String payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Forwards both arguments plus the FrameLayout payload to target; kind is not consulted.
     */
    @Override
    public Object a(Object view, Object insets) {
        return ((MyTargetActivity.a_2) this.target).a((FrameLayout) this.payload, (View) view, (WindowInsets) insets);
    }

    @Override
    public List a(int index, T mediaTimeline, int[] values) {
        // Kind 15 passes the payload as an int array; every other kind passes it as a String to
        // the same static helper.
        switch (this.kind) {
            case 15:
                return com.maticoo.sdk.video.exo.trackselection.p_2.a((com.maticoo.sdk.video.exo.trackselection.h) this.target, (int[]) this.payload, index, mediaTimeline, values);

            default:
                return com.maticoo.sdk.video.exo.trackselection.p_2.a((com.maticoo.sdk.video.exo.trackselection.h) this.target, (String) this.payload, index, mediaTimeline, values);
        }
    }

    /**
     * Calls d on target with the String payload, whatever the kind.
     */
    @Override
    public void a() {
        ((hc_2) this.target).d((String) this.payload);
    }

    @Override
    public void a(t adSlot, com.my.target.m adStatus) {
        // Kind 1 uses an l3_2 target with a v5_2 payload, kind 6 calls the NativeAdLoader
        // instance, and any other kind uses the NativeBannerAdLoader static helper.
        switch (this.kind) {
            case 1: {
                ((l3_2) this.target).b((v5_2) this.payload, (p3_2) adSlot, adStatus);
                return;
            }

            case 6: {
                ((NativeAdLoader) this.target).a((com.my.target.l) this.payload, (o7_2) adSlot, adStatus);
                return;
            }

            default: {
                NativeBannerAdLoader.a((NativeBannerAdLoader) this.target, (com.my.target.l) this.payload, (o7_2) adSlot, adStatus);
                return;
            }
        }
    }

    /**
     * Forwards the result with the payload to target and ignores kind.
     */
    @Override
    public void a(Object result) {
        ((nb_2) this.target).a((nb_2.a_2) this.payload, (com.my.target.b) result);
    }

    @Override
    public Object apply(Object database) {
        // Runs on a database supplied by the caller and returns a list of StoredEvent with their
        // metadata merged in.
        EventStore store = (EventStore) this.target;
        TransportTarget transportTarget = (TransportTarget) this.payload;
        SQLiteDatabase db = (SQLiteDatabase) database;
        StoreConfig config = store.config;

        // Fills the batch first from the target's own priority, capped at maxEvents.
        ArrayList queryEvents = store.queryEvents(db, transportTarget, config.maxEvents);
        // Then walks the other priorities in Priority.values() order, asking each only for the
        // room left; e.g. with maxEvents 10 and 4 found, the next priority is asked for 6, and if
        // it returns 6 the loop stops at size 0.
        for (Priority priority : Priority.values()) {
            if (priority != transportTarget.priority) {
                int size = config.maxEvents - queryEvents.size();
                if (size <= 0) {
                    break;
                }

                String backendName = transportTarget.backendName;
                // These null checks run only while another priority still has room, and they abort
                // the whole read with NullPointerException.
                if (backendName == null) {
                    throw new NullPointerException("Null backendName");
                }

                if (priority == null) {
                    throw new NullPointerException("Null priority");
                }

                // Uses the same backend and payload with a different priority; results are
                // appended, so the original priority's events stay first.
                queryEvents.addAll(store.queryEvents(db, new TransportTarget(backendName, transportTarget.payload, priority), size));
            }
        }

        HashMap hashMap = new HashMap();
        // Builds the id filter: ids 3 and 7 give event_id IN (3,7), and no comma follows the last
        // id.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < queryEvents.size(); i++) {
            sb.append(((StoredEvent) queryEvents.get(i)).id);
            if (i < queryEvents.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');

        // A single query fetches the name and value metadata rows for every selected event.
        Cursor query = db.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            while (query.moveToNext()) {
                long eventId = query.getLong(0);
                // Rows are grouped per event id into a set, which is created the first time that
                // id appears.
                Set set = (Set) hashMap.get(eventId);
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(eventId, set);
                }

                set.add(new MetadataEntry(query.getString(1), query.getString(2)));
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            query.close();
        }

        // Each event with metadata is rebuilt with those entries added and replaced in place
        // through the iterator, so list order is kept; events without metadata stay as read.
        ListIterator listIterator = queryEvents.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) listIterator.next();
            long eventId = storedEvent.id;

            if (hashMap.containsKey(eventId)) {
                EventDataBuilder builder = storedEvent.event.toBuilder();
                for (MetadataEntry entry : (Set<MetadataEntry>) hashMap.get(eventId)) {
                    builder.addMetadata(entry.name, entry.value);
                }

                TransportTarget eventTarget = storedEvent.transportTarget;
                EventData eventData = builder.build();

                listIterator.set(new StoredEvent(eventId, eventTarget, eventData));
            }
        }

        return queryEvents;
    }

    @Override
    public Object create(DependencyContainer dependencyContainer) {
        // Kind 13 builds a DeviceInfo named by the payload; other kinds wrap a delegate factory in
        // a trace section.
        switch (this.kind) {
            case 13: {
                String name = (String) this.payload;
                MultiTypeAdapter appInfo = (MultiTypeAdapter) this.target;
                // The Context is taken from the container each time create runs.
                Context context = (Context) dependencyContainer.get(Context.class);

                String value;
                // appInfo.type picks the value: 17 gives the target SDK level, 18 the minimum SDK
                // level, 19 a device form, and anything else the installer package name; missing
                // data gives an empty string.
                switch (appInfo.type) {
                    case 17: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        value = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    }

                    case 18: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.minSdkVersion);
                        } else {
                            value = "";
                        }

                        break;
                    }

                    case 19: {
                        // Features are checked in order and the first match wins, so a device
                        // reporting both television and watch is labelled tv.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                        } else {
                            value = "";
                        }
                        break;
                    }

                    default: {
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        // A non-null installer name is passed through FirebaseCommonRegistrar.a
                        // before it is stored.
                        value = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                        break;
                    }
                }

                return new DeviceInfo(name, value);
            }

            // The section opened here is closed in finally, so begin and end stay paired on this
            // thread even when the delegate throws.
            default: {
                String sectionName = (String) this.payload;
                TracedTask tracedTask = (TracedTask) this.target;
                try {
                    Trace.beginSection(sectionName);
                    return tracedTask.delegate.create(dependencyContainer);
                } finally {
                    Trace.endSection();
                }
            }
        }

    }

    /**
     * Forwards a loaded token, together with the banner-size payload, to a static helper.
     */
    public void c(String token) {
        bam.a((MediatedBidderTokenLoadListener) this.target, (MediatedBannerSize) this.payload, token);
    }

    /**
     * Forwards the name, with the ErrorCollector payload, to a static helper on the provider.
     */
    public Object d(String name) {
        return ExpressionsRuntimeProvider.a((ExpressionsRuntimeProvider) this.target, (ErrorCollector) this.payload, name);
    }

    @Override
    public Object execute() {
        // Kind 8 deletes rows and any other kind removes events listed in a map; both return null.
        switch (this.kind) {
            case 8: {
                EventWorker eventWorker = (EventWorker) this.target;
                Iterable iterable = (Iterable) this.payload;
                EventStore store = (EventStore) eventWorker.target;
                // An empty id collection skips the statement entirely.
                if (iterable.iterator().hasNext()) {
                    // EventStore.joinIds turns the ids into the IN list, and the statement runs on
                    // the store's database.
                    String sql = "DELETE FROM events WHERE _id in " + EventStore.joinIds(iterable);
                    store.database().compileStatement(sql).execute();
                }

                return null;
            }

            default: {
                EventWorker eventWorker = (EventWorker) this.target;
                // Each entry's Integer value and String key go to removeEvent with the
                // INVALID_PAYLOD reason; a null value would fail when it is unboxed.
                Iterator it = ((HashMap) this.payload).entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    ((EventStore) eventWorker.storeRef).removeEvent(((Integer) entry.getValue()).intValue(), EventReason.INVALID_PAYLOD, (String) entry.getKey());
                }

                return null;
            }
        }
    }

    /**
     * Delivers the captured intent to the handler once the task completes, whatever its outcome;
     * the task itself is not inspected.
     */
    @Override
    public void onComplete(Task task) {
        ((TaskHandler) this.target).onIntent((Intent) this.payload);
    }

    /**
     * Removes the key from the store's cache under the store's lock, then returns the completed
     * task unchanged as this continuation's result.
     */
    @Override
    public Object then(Task task) {
        TaskStore taskStore = (TaskStore) this.target;
        String key = (String) this.payload;
        synchronized (taskStore) {
            ((ArrayMap) taskStore.cache).remove(key);
        }

        return task;
    }
}
