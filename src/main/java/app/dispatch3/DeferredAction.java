/*
 * Packages one deferred call as a Runnable: up to three captured objects are held untyped, and
 * run() casts them to whatever types the chosen kind needs before forwarding. Kind selects among
 * 26 numbered cases plus a default, and a mismatch between kind and the captured objects shows up
 * only as a ClassCastException when run() executes. Most cases forward to a single method or
 * static helper. Case 12 resolves a transport backend, encodes an event and queues its storage.
 * The default case dispatches an intent and then completes a task.
 */
package app.dispatch3;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.ViewGroup;

import backendimpl.DefaultBackend;

import backends.TransportBackend;

import callback.ScheduleCallback;

import callbacks.ActionCallback;
import callbacks.ResultCallback;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.A2;
import com.inmobi.media.Ab;
import com.inmobi.media.Bf;
import com.inmobi.media.D8;
import com.inmobi.media.Fa;
import com.inmobi.media.J8;
import com.inmobi.media.Pd;
import com.inmobi.media.S0;
import com.inmobi.media.Td;
import com.inmobi.media.a7_2;
import com.inmobi.media.ec_2;
import com.inmobi.media.l2_2;
import com.inmobi.media.m6_2;
import com.inmobi.media.pf_2;
import com.inmobi.media.r2_2;
import com.inmobi.media.v6_2;
import com.inmobi.media.we;
import com.inmobi.media.za;
import com.inmobi.media.ze_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.maticoo.sdk.video.exo.source.x;
import com.maticoo.sdk.video.exo.source.y;
import com.my.target.common.MyTargetConfig;
import com.my.target.h0_2;
import com.my.target.h6_2;
import com.my.target.i8_2;
import com.my.target.j7_2;
import com.my.target.lb_2;
import com.my.target.m3_2;
import com.my.target.nativeads.banners.NativeBanner;
import com.my.target.nativeads.banners.NativePromoBanner;
import com.my.target.s7_2;
import com.my.target.t;
import com.my.target.z1_2;
import com.my.tracker.campaign.CampaignService;

import eventstore.EventStore;

import io.appmetrica.analytics.AppMetricaConfig;
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig;
import io.appmetrica.analytics.impl.I0;
import io.appmetrica.analytics.impl.a0_2;
import io.appmetrica.analytics.impl.r1_2;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import scheduling.EventScheduler;

import synchronization.GuardedAccess;

import tasks.TaskHandler;

import tracking.CampaignHandler;

import transport.EventData;
import transport.TransportTarget;

import java.util.Map;
import java.util.logging.Logger;

import org.json.JSONObject;

public final class DeferredAction implements Runnable {

    // Selects which of the deferred calls run() performs.
    public final int kind;
    /**
     * Last argument of most forwarded calls; it holds the Context in the first constructor and the
     * event data in the kind 12 constructor.
     */
    public final Object order;
    /**
     * Second captured object; for kind 12 it is the transport target whose backend name is looked
     * up.
     */
    public final Object second;
    /**
     * First captured object, cast per kind: in some cases the receiver of the call, in others a
     * String or callback passed as the first argument.
     */
    public final Object target;

    /**
     * Stores the context in order, so run() reads it as the last argument; the caller must pair
     * this with a kind whose case casts order to Context.
     */
    public DeferredAction(Object target, Context context, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.order = context;
        this.second = second;
    }

    /**
     * General form: each object stays in the slot it is given, and kind must match the casts its
     * case performs.
     */
    public DeferredAction(Object target, Object second, Object order, int kind) {
        this.kind = kind;
        this.target = target;
        this.second = second;
        this.order = order;
    }

    /**
     * Fixes kind at 12, the event-scheduling case, and keeps the event data in order, where case
     * 12 reads it.
     */
    public DeferredAction(EventScheduler scheduler, TransportTarget request, ScheduleCallback callback, EventData eventData) {
        this.kind = 12;
        this.target = scheduler;
        this.second = request;
        this.order = eventData;
    }

    @Override
    public final void run() {
        // Each case returns right after its call, so no case falls through into the next.
        switch (this.kind) {
            case 0: {
                ((i8_2) this.target).a((s7_2) this.second, (Context) this.order);
                return;
            }

            case 1: {
                // Kinds 1 and 2 call the same static helper and differ only in the banner type
                // cast from second.
                j7_2.a((String) this.target, (NativeBanner) this.second, (Context) this.order);
                return;
            }

            case 2: {
                j7_2.a((String) this.target, (NativePromoBanner) this.second, (Context) this.order);
                return;
            }

            case 3: {
                ((com.my.target.l) this.target).a((t) this.second, (com.my.target.m) this.order);
                return;
            }

            case 4: {
                ((com.my.target.l) this.target).b((h6_2) this.second, (Context) this.order);
                return;
            }

            case 5: {
                ((lb_2) this.target).a((Context) this.order, (h0_2) this.second);
                return;
            }

            case 6: {
                m3_2.c((m3_2) this.target, (h6_2) this.second, (Context) this.order);
                return;
            }

            case 7: {
                ((z1_2) this.target).c((MyTargetConfig) this.second, (Context) this.order);
                return;
            }

            case 8: {
                I0.a((I0) this.target, (PluginErrorDetails) this.second, (String) this.order);
                return;
            }

            case 9: {
                a0_2.a((a0_2) this.target, (Context) this.order, (AppMetricaLibraryAdapterConfig) this.second);
                return;
            }

            case 10: {
                ((r1_2) this.target).b((Context) this.order, (AppMetricaConfig) this.second);
                return;
            }

            case 11: {
                CampaignService.a((CampaignService) this.target, (String) this.second, (CampaignHandler) this.order);
                return;
            }

            case 12: {
                EventScheduler scheduler = (EventScheduler) this.target;
                TransportTarget request = (TransportTarget) this.second;
                // The backend name is read before the try, so a null request throws out of run()
                // instead of being logged.
                String backendName = request.backendName;
                EventData eventData = (EventData) this.order;
                Logger logger = EventScheduler.LOG;
                try {
                    // Resolves the backend by name from the scheduler's registry; null means
                    // nothing is registered under that name.
                    TransportBackend backend = scheduler.registry.find(backendName);
                    // For an unknown backend, a warning is logged and the event is neither encoded
                    // nor stored.
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        new IllegalArgumentException(message);
                    } else {
                        // The backend is cast to DefaultBackend, so any other registered
                        // implementation raises ClassCastException, which the catch below logs.
                        EventData encode = ((DefaultBackend) backend).encode(eventData);
                        GuardedAccess access = scheduler.storeHolder;
                        // The scheduler, request and encoded event are captured in a runnable of
                        // kind 9 and handed to the store's runAsync; the store holder is cast to
                        // EventStore.
                        androidx.transition.a_2 runnable = new androidx.transition.a_2(scheduler, request, encode, 9);
                        ((EventStore) access).runAsync(runnable);
                    }
                } catch (Exception e) {
                    // Any exception from lookup, encoding or queueing is logged with its message
                    // and swallowed, so the calling thread keeps running.
                    logger.warning("Error scheduling event " + e.getMessage());
                }

                return;
            }

            case 13: {
                A2.a((A2) this.target, (ViewGroup) this.second, (Bf) this.order);
                return;
            }

            case 14: {
                Ab.a((Ab) this.target, (a7_2) this.second, (JSONObject) this.order);
                return;
            }

            case 15: {
                D8.a((D8) this.target, (J8) this.second, (ViewGroup) this.order);
                return;
            }

            case 16: {
                Fa.a((ResultCallback) this.target, (Fa) this.second, (za) this.order);
                return;
            }

            case 17: {
                Pd.c((String) this.target, (Map) this.second, (Td) this.order);
                return;
            }

            case 18: {
                S0.a((S0) this.target, (ActionCallback) this.second, (ResultCallback) this.order);
                return;
            }

            case 19: {
                m6_2.a((m6_2) this.target, (ec_2) this.second, (Context) this.order);
                return;
            }

            case 20: {
                pf_2.a((AdConfig.WebAssetCacheConfig) this.target, (pf_2) this.second, (Context) this.order);
                return;
            }

            case 21: {
                r2_2.a((l2_2) this.target, (r2_2) this.second, (Handler) this.order);
                return;
            }

            case 22: {
                v6_2.a((ec_2) this.target, (v6_2) this.second, (String) this.order);
                return;
            }

            case 23: {
                we.a((S0) this.target, (we) this.second, (InMobiAdRequestStatus) this.order);
                return;
            }

            case 24: {
                ze_2.b((InMobiUnifiedIdInterface) this.target, (JSONObject) this.second, (Error) this.order);
                return;
            }

            case 25: {
                ((x) this.target).a((y) this.second, (com.maticoo.sdk.video.exo.source.p_2) this.order);
                return;
            }

            // The completion source receives a null result even if dispatchIntent throws, because
            // setResult sits in finally; any such exception still propagates afterwards.
            default: {
                TaskHandler taskHandler = (TaskHandler) this.target;
                Intent intent = (Intent) this.second;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.order;
                try {
                    taskHandler.dispatchIntent(intent);
                    return;
                } finally {
                    taskCompletionSource.setResult(null);
                }
            }
        }
    }
}
