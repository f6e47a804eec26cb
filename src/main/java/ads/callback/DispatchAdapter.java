/*
 * One object implements thirteen interfaces. Its kind field decides, separately in each interface
 * method, which static factory or helper the call is forwarded to. Each method reads kind on every
 * call and has a default branch for values it does not list, so an instance used through an
 * interface whose switch lacks its kind still returns that default rather than failing. Callers
 * construct it with a kind and hand it wherever one of these interfaces is expected.
 */
package ads.callback;

import android.os.Bundle;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.applovin.impl.d3_2;
import com.applovin.impl.y4_2;
import com.yandex.mobile.ads.impl.bm0;
import com.yandex.mobile.ads.impl.df_2;
import com.yandex.mobile.ads.impl.dq;
import com.yandex.mobile.ads.impl.eq;
import com.yandex.mobile.ads.impl.iu;
import com.yandex.mobile.ads.impl.je1;
import com.yandex.mobile.ads.impl.lr0;
import com.yandex.mobile.ads.impl.lw2;
import com.yandex.mobile.ads.impl.ly;
import com.yandex.mobile.ads.impl.nr0;
import com.yandex.mobile.ads.impl.o00;
import com.yandex.mobile.ads.impl.p13;
import com.yandex.mobile.ads.impl.pz2;
import com.yandex.mobile.ads.impl.qt0;
import com.yandex.mobile.ads.impl.qv0;
import com.yandex.mobile.ads.impl.rz2;
import com.yandex.mobile.ads.impl.se2;
import com.yandex.mobile.ads.impl.sf1;
import com.yandex.mobile.ads.impl.ua0;
import com.yandex.mobile.ads.impl.ug0;
import com.yandex.mobile.ads.impl.us0;
import com.yandex.mobile.ads.impl.ve_2;
import com.yandex.mobile.ads.impl.vr0;
import com.yandex.mobile.ads.impl.wa0;
import com.yandex.mobile.ads.impl.we1;
import com.yandex.mobile.ads.impl.wf1;
import com.yandex.mobile.ads.impl.wl0;
import com.yandex.mobile.ads.impl.wt;
import com.yandex.mobile.ads.impl.x80;
import com.yandex.mobile.ads.impl.xc_2;
import com.yandex.mobile.ads.impl.xe1;
import com.yandex.mobile.ads.impl.xx0;
import com.yandex.mobile.ads.impl.y72;
import com.yandex.mobile.ads.impl.y91;
import com.yandex.mobile.ads.impl.yo1;
import com.yandex.mobile.ads.impl.yv;
import com.yandex.mobile.ads.impl.z91;
import com.yandex.mobile.ads.impl.zx0;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class DispatchAdapter implements dq, bm0, ly, qt0, ug0, OnApplyWindowInsetsListener, wt, ua0, z91, we1, y91, xx0, Function {
    // Selects which implementation each interface method forwards to.
    public final int kind;

    public DispatchAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final int a_6(Object obj) {
        // Kind 22 uses xe1.a and any other kind uses xe1.b. In both cases the argument is first
        // cast to je1.
        int i = this.kind;
        je1 item = (je1) obj;
        switch (i) {
            case 22:
                return xe1.a(item);
            default:
                return xe1.b(item);
        }
    }

    @Override
    public final Constructor a_7() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int i = this.kind;
        // Kind 17 returns the constructor from wa0.b and all others the one from wa0.c. The
        // reflective exceptions declared here propagate unchanged from those calls.
        switch (i) {
            case 17:
                return wa0.b();
            default:
                return wa0.c();
        }
    }

    @Override
    public final void a(Object obj, lr0 entry) {
        // Ignores kind entirely: every instance forwards the df_2 target and the entry to x80.a.
        x80.a((df_2) obj, entry);
    }

    @Override
    public final boolean a(int i, int i2, int i3, int i4, int i5) {
        // Kind 26 routes the five ints to yo1.a and everything else to zx0.b, keeping the argument
        // order.
        switch (this.kind) {
            case 26:
                return yo1.a(i, i2, i3, i4, i5);
            default:
                return zx0.b(i, i2, i3, i4, i5);
        }
    }

    @Override
    public final wl0[] a() {
        // Kinds 1, 14 and 21 return a wl0 array from nr0, ve_2 or xc_2. Any other kind, 0
        // included, gets yo1.a.
        switch (this.kind) {
            case 1:
                return nr0.a();
            case 14:
                return ve_2.a();
            case 21:
                return xc_2.a();
            default:
                return yo1.a();
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 10 wraps the iu argument in a new x80. Other kinds cast to y4_2 and call d3_2.i, so
        // an argument of the wrong type fails with ClassCastException.
        switch (this.kind) {
            case 10:
                return new x80((iu) obj);
            default:
                return d3_2.i((y4_2) obj);
        }
    }

    @Override
    public final eq fromBundle(Bundle bundle) {
        // Ten listed kinds pick a specific bundle decoder. Any other kind, for example 6 or 12,
        // falls through to yv.a instead of throwing.
        switch (this.kind) {
            case 0:
                return lw2.b(bundle);
            case 2:
                return o00.a(bundle);
            case 3:
                return p13.a(bundle);
            case 4:
                return pz2.a(bundle);
            case 5:
                return qv0.b(bundle);
            case 7:
                return rz2.a(bundle);
            case 8:
                return se2.a(bundle);
            case 9:
                return sf1.a(bundle);
            case 15:
                return vr0.a(bundle);
            case 19:
                return wf1.a(bundle);
            default:
                return yv.a(bundle);
        }
    }

    @Override
    public final void invoke(Object obj) {
        // The switch has only a default branch, so every kind notifies the y72 listener of the
        // first rendered frame.
        switch (this.kind) {
            default:
                ((y72) obj).onRenderedFirstFrame();
                return;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Kind 12 uses us0.b and any other kind uses us0.a. Both receive the view and insets
        // unchanged, and their result is returned as this listener's result.
        switch (this.kind) {
            case 12:
                return us0.b(view, windowInsetsCompat);
            default:
                return us0.a(view, windowInsetsCompat);
        }
    }

    @Override
    public final void release() {
        // Like the two-argument a, release ignores kind and always calls the same static ug0
        // method.
        ug0._lambda$static$0();
    }
}
