/*
 * Implements twelve callback interfaces in one class, each method forwarding to a static helper
 * elsewhere. The int given to the constructor matters only in a(String), a(), apply and
 * fromBundle, where it picks which helper runs; the other methods ignore it. Every switch ends in
 * a default branch, so a kind not listed in a method reaches that method's last helper instead of
 * failing.
 */
package androidx.work.impl.utils;

import android.os.Bundle;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.maticoo.sdk.video.exo.analytics.e;
import com.maticoo.sdk.video.exo.analytics.g_2;
import com.maticoo.sdk.video.exo.k_2;
import com.maticoo.sdk.video.exo.l;
import com.maticoo.sdk.video.exo.util.n;
import com.maticoo.sdk.video.exo.util.r;
import com.maticoo.sdk.video.exo.video.b;
import com.maticoo.sdk.video.guava.Z0;
import com.yandex.mobile.ads.impl.a6_2;
import com.yandex.mobile.ads.impl.ag1;
import com.yandex.mobile.ads.impl.ak0;
import com.yandex.mobile.ads.impl.ap1;
import com.yandex.mobile.ads.impl.b6_2;
import com.yandex.mobile.ads.impl.bm0;
import com.yandex.mobile.ads.impl.br0;
import com.yandex.mobile.ads.impl.c62;
import com.yandex.mobile.ads.impl.cd_2;
import com.yandex.mobile.ads.impl.cr;
import com.yandex.mobile.ads.impl.d0_2;
import com.yandex.mobile.ads.impl.dg1;
import com.yandex.mobile.ads.impl.dq;
import com.yandex.mobile.ads.impl.dz2;
import com.yandex.mobile.ads.impl.e03;
import com.yandex.mobile.ads.impl.ed1;
import com.yandex.mobile.ads.impl.eq;
import com.yandex.mobile.ads.impl.f22;
import com.yandex.mobile.ads.impl.fe2;
import com.yandex.mobile.ads.impl.g0_2;
import com.yandex.mobile.ads.impl.h03;
import com.yandex.mobile.ads.impl.hg1;
import com.yandex.mobile.ads.impl.hg3;
import com.yandex.mobile.ads.impl.i03;
import com.yandex.mobile.ads.impl.ix;
import com.yandex.mobile.ads.impl.j23;
import com.yandex.mobile.ads.impl.jl2;
import com.yandex.mobile.ads.impl.k32;
import com.yandex.mobile.ads.impl.ll2;
import com.yandex.mobile.ads.impl.mv0;
import com.yandex.mobile.ads.impl.qt0;
import com.yandex.mobile.ads.impl.wl0;
import com.yandex.mobile.ads.impl.y72;
import com.yandex.mobile.ads.impl.y91;

/** Shared implementation of several callback interfaces; the kind picks the target where one interface has several. */
public final class c implements Function, r, Z0, k_2, dq, y91, bm0, qt0, OnApplyWindowInsetsListener, cr, mv0, ix {

	/**
	 * Fixed for the object's life; one value can mean different things per method, e.g. 8 picks
	 * ap1.d() in a() but falls to the default branch in apply, fromBundle and a(String).
	 */
	public final int kind;

	public c(int i) {
		kind = i;
	}

	/**
	 * Ignores kind, as do accept, get, invoke and onApplyWindowInsets: arguments pass straight to
	 * one helper and its result is returned as is.
	 */
	@Override
	public l a(Bundle bundle) {
		return b.a(bundle);
	}

	@Override
	public Object a(String s) {
		// Only kind 19 takes f22.a; every other kind takes f22.b.
		switch(kind) {
		case 19:
			return f22.a(s);
		default:
			return f22.b(s);
		}
	}

	@Override
	public void a(Object o, n listener) {
		e.a((com.maticoo.sdk.video.exo.analytics.c) o, listener);
	}

	@Override
	public wl0[] a() {
		// Kinds 8, 11, 15, 18, 21, 22, 25 and 27 each name their own source of the returned array;
		// any other kind, e.g. 0, falls to k32.a().
		switch(kind) {
		case 8:
			return ap1.d();
		case 11:
			return br0.a();
		case 15:
			return d0_2.a();
		case 18:
			return ed1.a();
		case 21:
			return fe2.a();
		case 22:
			return g0_2.a();
		case 25:
			return hg3.a();
		case 27:
			return j23.a();
		default:
			return k32.a();
		}
	}

	@Override
	public void accept(Object o) {
		ll2.a((jl2) o);
	}

	@Override
	public Object apply(Object o) {
		// Kind 0 expects a Long; every other kind casts to e03, so a Long paired with another kind
		// throws ClassCastException.
		switch(kind) {
		case 0:
			return PreferenceUtils.a((Long) o);
		default:
			return ap1.a((e03) o);
		}
	}

	@Override
	public eq fromBundle(Bundle bundle) {
		// Eight listed kinds each pick their own factory; any other kind builds the result through
		// i03.a.
		switch(kind) {
		case 5:
			return a6_2.a(bundle);
		case 6:
			return ag1.a(bundle);
		case 10:
			return b6_2.a(bundle);
		case 12:
			return c62.b(bundle);
		case 16:
			return dg1.a(bundle);
		case 17:
			return dz2.b(bundle);
		case 23:
			return h03.a(bundle);
		case 24:
			return hg1.a(bundle);
		default:
			return i03.a(bundle);
		}
	}

	@Override
	public Object get() {
		return g_2.a();
	}

	@Override
	public void invoke(Object o) {
		ak0.b((y72) o);
	}

	@Override
	public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat compat) {
		return cd_2.a(view, compat);
	}
}
