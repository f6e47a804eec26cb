/*
 * Implements many callback interfaces over a single target object: each interface method casts
 * target to the type it expects and forwards the call, so an instance works only through the
 * method whose cast fits what was passed in. kind matters only in onComplete, where it picks among
 * three actions. Other methods read a token out of a Firebase result bundle, react to a Firebase
 * messaging success, and adjust accessibility when touch exploration changes.
 */
package app.messaging2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.AutoCompleteTextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.maticoo.sdk.video.exo.M;
import com.maticoo.sdk.video.exo.decoder.j_2;
import com.maticoo.sdk.video.exo.mediacodec.C;
import com.maticoo.sdk.video.exo.mediacodec.D;
import com.maticoo.sdk.video.exo.mediacodec.q;
import com.maticoo.sdk.video.exo.offline.o;
import com.maticoo.sdk.video.exo.scheduler.d_2;
import com.maticoo.sdk.video.exo.scheduler.f_2;
import com.maticoo.sdk.video.exo.text.cea.i;
import com.maticoo.sdk.video.exo.upstream.cache.n;
import com.yandex.div.core.view2.divs.widgets.DivPagerView;
import com.yandex.div.internal.widget.indicator.PagerIndicatorView;

import d3.b2_2;

import java.io.IOException;
import java.util.concurrent.ScheduledFuture;

import q5.k_2;

import u6.a0_2;
import u6.v;
import u6.y;

public final class DelegatingCallback implements C, AccessibilityManagerCompat.TouchExplorationStateChangeListener, d_2, n, DivPagerView.OnItemsUpdatedCallback, OnSuccessListener, Continuation, OnCompleteListener, j_2 {

    // Selects which behaviour onComplete runs.
    public final int kind;

    /**
     * Every method reads this field and casts it to its own type, so a mismatched target fails
     * with ClassCastException at call time.
     */
    public final Object target;

    /**
     * The target comes first and kind second, the reverse of the field order.
     */
    public DelegatingCallback(Object audioSink, int audioCapabilitiesReceiver) {
        this.kind = audioCapabilitiesReceiver;
        this.target = audioSink;
    }

    @Override
    public int a(Object audioCapabilities) {
        return D.a((M) this.target, (q) audioCapabilities);
    }

    @Override
    public void a(long audioCapabilities, long audioSink, long audioCapabilitiesReceiver) {
        ((o) this.target).a(audioCapabilities, audioSink, audioCapabilitiesReceiver);
    }

    @Override
    public void a(f_2 audioSink, int audioCapabilities) {
        ((com.maticoo.sdk.video.exo.offline.j_2) this.target).a(audioSink, audioCapabilities);
    }

    @Override
    public void a(com.maticoo.sdk.video.exo.text.o audioCapabilities) {
        ((com.maticoo.sdk.video.exo.text.cea.j_2) this.target).a((i) audioCapabilities);
    }

    public void b() {
        PagerIndicatorView.a((PagerIndicatorView) this.target);
    }

    @Override
    public void onComplete(Task audioCapabilitiesReceiver) {
        // kind 7 passes target as an Intent to y.a, kind 8 calls trySetResult(null) on target's b
        // field, and any other kind cancels target as a ScheduledFuture with cancel(false), which
        // doesn't interrupt a running task.
        switch (this.kind) {
            case 7:
                y.a((Intent) this.target);
                break;
            case 8:
                a0_2 completion = (a0_2) this.target;
                completion.b.trySetResult(null);
                break;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                break;
        }
    }

    @Override
    public void onSuccess(Object audioCapabilitiesReceiver) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        v subscriber = (v) audioCapabilitiesReceiver;
        // Acts only when e.i() holds and h.a() is non-null; g is read under the subscriber's lock
        // and, when set, nothing further happens.
        if (firebaseMessaging.e.i() && subscriber.h.a() != null) {
            synchronized (subscriber) {
                if (subscriber.g) {
                    return;
                }
            }
            // f is called after that lock is released, with 0 as its argument.
            subscriber.f((long) 0);
        }
    }

    @Override
    public void onTouchExplorationStateChanged(boolean audioCapabilities) {
        k_2 delegate = (k_2) this.target;
        AutoCompleteTextView textView = delegate.h;
        // When the text view exists and hasInputType is false, d is marked not important for
        // accessibility (2) while touch exploration is on and important (1) when it is off.
        if (textView != null && !app.core.AppHelpersKt.hasInputType(textView)) {
            ViewCompat.setImportantForAccessibility(delegate.d, audioCapabilities ? 2 : 1);
        }
    }

    @Override
    public Object then(Task audioCapabilitiesReceiver) throws IOException {
        b2_2 source = (b2_2) this.target;
        // getClass() serves here only as a null check on target.
        source.getClass();
        // getResult(IOException.class) rethrows an IOException from a failed task directly; other
        // failures come out wrapped.
        Bundle result = (Bundle) audioCapabilitiesReceiver.getResult(IOException.class);
        if (result == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String registrationKey = "registration_id";
        // When registration_id is absent the unregistered value is used instead, so either key can
        // supply the returned string.
        String token = result.getString(registrationKey);
        if (token == null) {
            token = result.getString("unregistered");
        }
        String errorKey = "error";
        // With no token, error RST throws INSTANCE_ID_RESET, a missing error logs the whole bundle
        // and throws SERVICE_NOT_AVAILABLE, and any other text becomes the message, so error "X"
        // throws IOException("X").
        if (token == null) {
            String error = result.getString(errorKey);
            if ("RST".equals(error)) {
                throw new IOException("INSTANCE_ID_RESET");
            }
            if (error == null) {
                Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            throw new IOException(error);
        }
        return token;
    }
}
