/*
 * Gathers many one-method callback interfaces into one class, so a single instance can be handed
 * to any of them. Each instance keeps one int type, fixed at construction. The methods that serve
 * more than one role (a(Bundle), create and then) switch on that type. The rest pass their
 * argument to one static helper whatever the type. No other state is kept, so calls may come in
 * any order.
 */
package app.adapter;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;

import app.event.CardInfo;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.maticoo.sdk.video.exo.k_2;
import com.maticoo.sdk.video.exo.source.M;
import com.maticoo.sdk.video.exo.source.N;
import com.maticoo.sdk.video.exo.source.U;
import com.maticoo.sdk.video.exo.source.ads.b;
import com.maticoo.sdk.video.exo.trackselection.i;
import com.maticoo.sdk.video.exo.trackselection.u;
import com.maticoo.sdk.video.exo.upstream.cache.l;
import com.maticoo.sdk.video.exo.upstream.q;
import com.maticoo.sdk.video.exo.util.j_2;
import com.yandex.div.core.Div2ImageStubProvider;
import com.yandex.div.core.DivPreloader;
import com.yandex.div.core.downloader.DivDownloader;
import com.yandex.div.internal.parser.JsonParsers;
import com.yandex.div.internal.parser.JsonTopologicalSorting;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.storage.database.DatabaseOpenHelperProvider;
import com.dormedor.skorolek.MainActivity;

import components.ComponentFactory;
import components.DependencyContainer;
import components.QualifiedType;

import handlers.Handler;

import info.DeviceInfo;
import info.InfoPublisher;
import info.InfoRegistry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Set;

import records.EventRecord;

import reports.ReportSerializer;

import transport.PayloadTransformer;

public final class MultiTypeAdapter implements ListValidator, ValueValidator, j_2, k_2, Continuation, Handler, ComponentFactory, PayloadTransformer, Div2ImageStubProvider, DivPreloader.Callback, DivDownloader, DatabaseOpenHelperProvider, ActivityResultCallback, l {

    /**
     * Branch selector read by the switching methods; since it is final, an instance keeps one role
     * for its whole life.
     */
    public final int type;

    public MultiTypeAdapter(int type) {
        this.type = type;
    }

    @Override
    public com.maticoo.sdk.video.exo.l a(Bundle bundle) {
        // Seven static calls are chosen by type: 3, 4, 5, 6, 12 and 21 each have their own, and
        // every other value, including 0 or a negative, takes the default one. All receive the
        // same bundle unchanged.
        switch (this.type) {
            case 3:
                return com.maticoo.sdk.video.exo.source.T.a(bundle);
            case 4:
                return U.a(bundle);
            case 5:
                return com.maticoo.sdk.video.exo.source.ads.a_2.a(bundle);
            case 6:
                return b.a(bundle);
            case 12:
                return com.maticoo.sdk.video.exo.text.b.a(bundle);
            case 21:
                return i.a(bundle);
            default:
                return u.a(bundle);
        }
    }

    @Override
    public boolean isValid(List list) {
        return JsonParsers.c(list);
    }

    @Override
    public String b(q spec) {
        return l.a(spec);
    }

    @Override
    public Object create(DependencyContainer container) {
        // Type 10 hands the container to FirebaseMessagingRegistrar.a. Every other type builds an
        // InfoPublisher over all DeviceInfo entries registered in the container and the
        // process-wide InfoRegistry.
        switch (this.type) {
            case 10:
                return FirebaseMessagingRegistrar.a(container);
            default:
                Set deviceInfos;
                deviceInfos = container.setOf(QualifiedType.of(DeviceInfo.class));
                InfoRegistry instance;
                instance = InfoRegistry.instance;
                // lazily created shared registry (double-checked locking)
                if (instance == null) {
                    synchronized (InfoRegistry.class) {
                        // Read again under the lock: a thread that lost the race sees the registry
                        // the winner stored and does not build a second one.
                        instance = InfoRegistry.instance;
                        if (instance == null) {
                            instance = new InfoRegistry(0);
                            InfoRegistry.instance = instance;
                        }
                    }
                }
                return new InfoPublisher(deviceInfos, instance);
        }
    }

    @Override
    public void a(Object obj) {
        N.a((M) obj);
    }

    @Override
    public Object apply(Object obj) {
        EventRecord record;
        record = (EventRecord) obj;
        // getClass() is called only to fail fast: a null record, or a null shared encoder below,
        // throws NullPointerException before any output is created.
        record.getClass();
        CardInfo cardInfo;
        cardInfo = ReportSerializer.encoder;
        cardInfo.getClass();
        ByteArrayOutputStream byteArrayOutputStream;
        byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            cardInfo.encode(record, byteArrayOutputStream);
        } catch (IOException e) {
            // encoding errors are ignored; whatever was written is returned
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public void finish(boolean completed) {
        DivPreloader.a(completed);
    }

    @Override
    public boolean isValid(Object value) {
        // The cast makes a non-String value throw ClassCastException instead of reaching the
        // sorting check.
        return JsonTopologicalSorting.a((String) value);
    }

    @Override
    public void onActivityResult(Object result) {
        int requestCode;
        ((Boolean) result).booleanValue();
        requestCode = MainActivity.requestCode;
    }

    @Override
    public Object then(Task task) {
        int result;
        // The task is not read; type 7 yields 403 and any other type yields -1, boxed as an
        // Integer.
        switch (this.type) {
            case 7:
                result = 403;
                break;
            default:
                result = -1;
                break;
        }
        return result;
    }

}
