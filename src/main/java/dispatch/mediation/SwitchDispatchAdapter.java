/*
 * Lets one class stand in for many single-method callback types. Each interface method switches on
 * the kind fixed at construction and forwards its arguments to a static helper, a constructor or a
 * factory. Any method can be called on any instance, and a kind that a method does not test falls
 * to that method's default branch. Only the immutable kind is stored, so calls share no other
 * state.
 */
package dispatch.mediation;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.UiModeManager;
import android.content.Context;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.view.ViewGroup;

import components.ComponentFactory;
import components.DependencyContainer;

import com.google.firebase.datatransport.TransportRegistrar;
import com.maticoo.sdk.video.exo.drm.e;
import com.maticoo.sdk.video.exo.drm.u;
import com.maticoo.sdk.video.exo.drm.x;
import com.maticoo.sdk.video.exo.extractor.amr.a_2;
import com.maticoo.sdk.video.exo.extractor.l;
import com.maticoo.sdk.video.exo.extractor.mp3.d_2;
import com.maticoo.sdk.video.exo.extractor.mp4.r;
import com.maticoo.sdk.video.exo.extractor.n;
import com.maticoo.sdk.video.exo.extractor.q;
import com.maticoo.sdk.video.exo.extractor.v;
import com.maticoo.sdk.video.exo.metadata.id3.m;
import com.maticoo.sdk.video.exo.util.j_2;
import com.yandex.div.internal.widget.tabs.DynamicCardHeightCalculator;
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory;
import com.yandex.div.internal.widget.tabs.MaxCardHeightCalculator;
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout;
import com.yandex.mobile.ads.mediation.appnext.acm;
import com.yandex.mobile.ads.mediation.bigoads.l0_2;
import com.yandex.mobile.ads.mediation.bigoads.s_2;
import com.yandex.mobile.ads.mediation.ironsource.g2_2;
import com.yandex.mobile.ads.mediation.ironsource.isr;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.Co;
import io.appmetrica.analytics.impl.D0;
import io.appmetrica.analytics.impl.Do;
import io.appmetrica.analytics.impl.Fo;
import io.appmetrica.analytics.impl.H6;
import io.appmetrica.analytics.impl.J2;
import io.appmetrica.analytics.impl.de_2;
import io.appmetrica.analytics.impl.jl;
import io.appmetrica.analytics.impl.l8;
import io.appmetrica.analytics.impl.me_2;
import io.appmetrica.analytics.impl.n2_2;
import io.appmetrica.analytics.impl.on;
import io.appmetrica.analytics.impl.xl;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.json.JSONObject;

/**
 * Implements many callback interfaces at once; {@code kind} selects which target each method delegates to.
 */
public final class SwitchDispatchAdapter implements j_2, x, ComponentFactory, l, acm, v, s_2, HeightCalculatorFactory, Fo, FunctionWithThrowable, me_2, H6, m, g2_2, com.maticoo.sdk.video.guava.T {

    /**
     * The tested values are 3, 5, 6, 7, 8, 9, 11, 12, 13, 15, 17, 18, 20, 22, 24 and 26; every
     * other value reaches the default branch of every method.
     */
    public final int kind;

    public SwitchDispatchAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 18 sends the input to de_2.a; every other kind sends it to de_2.b.
     */
    @Override
    public jl a(D0 input) {
        switch (this.kind) {
            case 18:
                return de_2.a(input);
            default:
                return de_2.b(input);
        }
    }

    /**
     * Ignores kind. The argument must be a u, and it is passed to e.a along with the fixed first
     * argument 3.
     */
    @Override
    public void a(Object obj) {
        switch (this.kind) {
            default:
                e.a(3, (u) obj);
                return;
        }
    }

    /**
     * Ignores kind and forwards all five ints unchanged to d_2.a, returning its boolean.
     */
    @Override
    public boolean a(int first, int second, int third, int fourth, int fifth) {
        return d_2.a(first, second, third, fourth, fifth);
    }

    /**
     * Ignores kind and casts the argument to the mp4 package's x type before passing it to r.a; an
     * argument of any other type throws ClassCastException.
     */
    @Override
    public Object a_6(Object obj) {
        switch (this.kind) {
            default:
                return r.a((com.maticoo.sdk.video.exo.extractor.mp4.x) obj);
        }
    }

    /**
     * Kind 3 returns the constructor from n.c, and other kinds the one from n.d. The declared
     * checked exceptions from those lookups pass straight to the caller.
     */
    @Override
    public Constructor a_7() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        switch (this.kind) {
            case 3:
                return n.c();
            default:
                return n.d();
        }
    }

    /**
     * Builds a View from the context by kind: 5 uses the fully qualified v.a, 7 and 8 use l0_2.a
     * and l0_2.b, 26 uses isr.b, and every other kind uses isr.a.
     */
    @Override
    public View a(Context context) {
        switch (this.kind) {
            case 5:
                return com.yandex.mobile.ads.mediation.appnext.v.a(context);
            case 7:
                return l0_2.a(context);
            case 8:
                return l0_2.b(context);
            case 26:
                return isr.b(context);
            default:
                return isr.a(context);
        }
    }

    /**
     * Ignores kind and calls the static x.b.
     */
    @Override
    public void a_8() {
        switch (this.kind) {
            default:
                x.b();
                return;
        }
    }

    /**
     * Ignores kind and returns what n2_2.a reports for the throwable.
     */
    @Override
    public boolean a(Throwable th) {
        switch (this.kind) {
            default:
                return n2_2.a(th);
        }
    }

    /**
     * Kind 13 builds a DynamicCardHeightCalculator and any other kind a MaxCardHeightCalculator,
     * both from the same three arguments. Each call creates a new calculator.
     */
    @Override // com.yandex.div.internal.widget.tabs.HeightCalculatorFactory
    public ViewPagerFixedSizeLayout.HeightCalculator getCardHeightCalculator(ViewGroup viewGroup, HeightCalculatorFactory.MeasureTabHeightFn measureTabHeightFn, HeightCalculatorFactory.GetTabCountFn getTabCountFn) {
        switch (this.kind) {
            case 13:
                return new DynamicCardHeightCalculator(viewGroup, measureTabHeightFn, getTabCountFn);
            default:
                return new MaxCardHeightCalculator(viewGroup, measureTabHeightFn, getTabCountFn);
        }
    }

    /**
     * Returns the q array from the factory chosen by kind: 6 the amr package, 9 flac, 11 flv, 12
     * mkv, 24 mp3, and every other kind mp4.
     */
    @Override
    public q[] a() {
        switch (this.kind) {
            case 6:
                return a_2.b();
            case 9:
                return com.maticoo.sdk.video.exo.extractor.flac.c.b();
            case 11:
                return com.maticoo.sdk.video.exo.extractor.flv.b.b();
            case 12:
                return com.maticoo.sdk.video.exo.extractor.mkv.f_2.b();
            case 24:
                return d_2.b();
            default:
                return r.e();
        }
    }

    /**
     * Ignores kind and builds the component through TransportRegistrar.a from the given container.
     */
    @Override
    public Object b(DependencyContainer container) {
        switch (this.kind) {
            default:
                return TransportRegistrar.a(container);
        }
    }

    /**
     * Casts the input to the type that matches the kind: 17 ActivityManager, 20 UiModeManager, 22
     * Activity, and SubscriptionManager otherwise. An argument of another type throws
     * ClassCastException before any helper runs.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 17:
                return J2.b((ActivityManager) obj);
            case 20:
                return l8.a((UiModeManager) obj);
            case 22:
                return on.b((Activity) obj);
            default:
                return xl.b((SubscriptionManager) obj);
        }
    }

    /**
     * Kind 15 passes both JSON objects, in order, to Co.a; every other kind passes them to Do.a.
     */
    @Override
    public JSONObject a(JSONObject jSONObject, JSONObject jSONObject2) {
        switch (this.kind) {
            case 15:
                return Co.a(jSONObject, jSONObject2);
            default:
                return Do.a(jSONObject, jSONObject2);
        }
    }
}
