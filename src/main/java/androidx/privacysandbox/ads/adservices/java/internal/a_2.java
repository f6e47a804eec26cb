/*
 * Holds one integer selector and two objects, and exposes them through many small callback
 * interfaces so that one class can stand in for many lambdas. Each callback casts c as the
 * receiver or first argument and d as the payload, then forwards them, with any callback
 * arguments, to a static or instance method. Only the list lookup, a(Object) and invoke read b to
 * pick among overloads. The other callbacks ignore b. The fields are final and set once, so calls
 * need no particular order. c(int, StepCallback) stands apart: it sets up the arrows and hidden
 * sections of a view.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.chartboost.sdk.impl.y;
import com.chartboost.sdk.impl.y7_2;
import com.maticoo.sdk.video.exo.C0;
import com.maticoo.sdk.video.exo.W0;
import com.maticoo.sdk.video.exo.analytics.c;
import com.maticoo.sdk.video.exo.analytics.e;
import com.maticoo.sdk.video.exo.j0_2;
import com.maticoo.sdk.video.exo.source.p_2;
import com.maticoo.sdk.video.exo.text.d_2;
import com.maticoo.sdk.video.exo.util.n;
import com.maticoo.sdk.video.exo.util.q;
import com.maticoo.sdk.video.exo.util.r;
import com.maticoo.sdk.video.exo.w0_2;
import com.maticoo.sdk.video.exo.y0_2;
import com.my.target.c3;
import com.my.target.f1_2;
import com.my.target.g7_2;
import com.my.target.h3_2;
import com.my.target.k_2;
import com.my.target.l;
import com.my.target.m;
import com.my.target.t;
import com.my.target.w3;
import com.yandex.mobile.ads.impl.a82;
import com.yandex.mobile.ads.impl.ad0;
import com.yandex.mobile.ads.impl.bf_2;
import com.yandex.mobile.ads.impl.dc0;
import com.yandex.mobile.ads.impl.df_2;
import com.yandex.mobile.ads.impl.f01;
import com.yandex.mobile.ads.impl.fg1;
import com.yandex.mobile.ads.impl.h03;
import com.yandex.mobile.ads.impl.hg1;
import com.yandex.mobile.ads.impl.ic0;
import com.yandex.mobile.ads.impl.jc3;
import com.yandex.mobile.ads.impl.jm1;
import com.yandex.mobile.ads.impl.lc0;
import com.yandex.mobile.ads.impl.lr0;
import com.yandex.mobile.ads.impl.op1;
import com.yandex.mobile.ads.impl.q00;
import com.yandex.mobile.ads.impl.q13;
import com.yandex.mobile.ads.impl.q72;
import com.yandex.mobile.ads.impl.wp1;
import com.yandex.mobile.ads.impl.x72;
import com.yandex.mobile.ads.impl.x80;
import com.yandex.mobile.ads.impl.xz0;
import com.yandex.mobile.ads.impl.y91;
import com.yandex.mobile.ads.impl.yy0;
import com.yandex.mobile.ads.impl.z91;
import com.dormedor.skorolek.R;

import java.util.List;

import wi.h0_2;

/**
 * Shared callback object; {@code b} selects which target and argument types each callback uses.
 */
public final class a_2
		implements CallbackToFutureAdapter.Resolver, q, r, yy0, ic0, wp1, z91, y91, y7_2.b, l.b, f1_2.a_2 {

	/**
	 * Selector read only by the three switching methods; a value with no matching case falls
	 * through to that method's default branch.
	 */
	public final int b;
	/**
	 * Its type is never checked here; a mismatched object fails with ClassCastException only when
	 * a callback runs, not at construction.
	 */
	public final Object c;
	public final Object d;

	public a_2(int i, Object target, Object payload) {
		this.b = i;
		this.c = target;
		this.d = payload;
	}

	@Override
	public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
		// c must be an h0_2; d is passed through uncast alongside the completer, and the call's
		// result is returned to the adapter.
		return CoroutineAdapterKt.a((h0_2) this.c, this.d, completer);
	}

	@Override
	public List a(int i, h03 data, int[] values) {
		// Only 12 treats d as a String; any other selector, such as 13 or 0, casts d to int[]
		// instead.
		switch (this.b) {
			case 12:
				return lc0.a((dc0) this.c, (String) this.d, i, data, values);
			default:
				return lc0.a((dc0) this.c, (int[]) this.d, i, data, values);
		}
	}

	@Override
	public void a() {
		y.a((y) this.c, (com.chartboost.sdk.internal.Model.a_2) this.d);
	}

	@Override
	public void b() {
		((g7_2) this.c).b((k_2) this.d);
	}

	/**
	 * d must be a List here; only its size is read, to tell whether position i is the last one.
	 */
	public void c(int i, app.http.StepCallback callback) {
		View root = (View) this.c;
		List<?> list = (List<?>) this.d;
		// The lookups tolerate missing views, so layouts without these ids simply skip that step.
		LinearLayout wrapper = root.findViewById(R.id.v_ad_wrapper);
		if (wrapper != null) {
			wrapper.setVisibility(View.GONE);
		}
		TextView header = root.findViewById(R.id.v_header);
		if (header != null) {
			header.setVisibility(View.GONE);
		}
		ImageView imageView = root.findViewById(R.id.v_arrow_left);
		if (imageView != null) {
			// The first position dims the left arrow; for a three-item list, i = 0 gives a
			// dark-grey left arrow and a white right one.
			imageView.setColorFilter(i == 0 ? Color.DKGRAY : Color.WHITE);
			// A listener is attached even when the arrow is dimmed; the trailing 0 or 1 tells the
			// listener which arrow was tapped.
			imageView.setOnClickListener(new app.screens.PositionStepClickListener(callback, i, 0));
		}
		ImageView imageView2 = root.findViewById(R.id.v_arrow_right);
		if (imageView2 != null) {
			// With i = 2 in a three-item list the right arrow is dimmed; for an empty list size()
			// - 1 is -1, so a non-negative i leaves it white.
			imageView2.setColorFilter(i == list.size() - 1 ? Color.DKGRAY : Color.WHITE);
			imageView2.setOnClickListener(new app.screens.PositionStepClickListener(callback, i, 1));
		}
	}

	@Override
	public void a(Object obj, n flags) {
		((e) this.c).a((C0) this.d, (c) obj, flags);
	}

	@Override
	public void a(Object obj) {
		// Selectors 1 to 5 and 7 to 9 have their own payload types; 6 or any other value takes the
		// default branch, which casts d to p_2.
		switch (this.b) {
			case 1:
				e.a((com.maticoo.sdk.video.exo.analytics.a_2) this.c, (List) this.d, (c) obj);
				return;
			case 2:
				e.a((com.maticoo.sdk.video.exo.analytics.a_2) this.c, (w0_2) this.d, (c) obj);
				return;
			case 3:
				e.a((com.maticoo.sdk.video.exo.analytics.a_2) this.c, (y0_2) this.d, (c) obj);
				return;
			case 4:
				e.a((com.maticoo.sdk.video.exo.analytics.a_2) this.c, (com.maticoo.sdk.video.exo.video.y) this.d, (c) obj);
				return;
			case 5:
				e.a((com.maticoo.sdk.video.exo.analytics.a_2) this.c, (W0) this.d, (c) obj);
				return;
			case 7:
				e.a((com.maticoo.sdk.video.exo.analytics.a_2) this.c, (d_2) this.d, (c) obj);
				return;
			case 8:
				e.a((com.maticoo.sdk.video.exo.analytics.a_2) this.c, (j0_2) this.d, (c) obj);
				return;
			case 9:
				e.a((com.maticoo.sdk.video.exo.analytics.a_2) this.c, (com.maticoo.sdk.video.exo.metadata.c) this.d, (c) obj);
				return;
			default:
				e.a((com.maticoo.sdk.video.exo.analytics.a_2) this.c, (p_2) this.d, (c) obj);
				return;
		}
	}

	@Override
	public void invoke(Object obj) {
		// Selectors 16 to 24 each pick an overload by payload type; every other value casts d to
		// jc3.
		switch (this.b) {
			case 16:
				x80.a((bf_2) this.c, (jm1) this.d, (df_2)obj);
				return;
			case 17:
				x80.a((bf_2) this.c, (fg1) this.d, (df_2)obj);
				return;
			case 18:
				x80.a((bf_2) this.c, (q13) this.d, (df_2)obj);
				return;
			case 19:
				x80.a((bf_2) this.c, (x72) this.d, (df_2)obj);
				return;
			case 20:
				x80.a((bf_2) this.c, (List) this.d, (df_2)obj);
				return;
			case 21:
				x80.a((bf_2) this.c, (q00) this.d, (df_2)obj);
				return;
			case 22:
				x80.a((bf_2) this.c, (ad0) this.d, (df_2)obj);
				return;
			case 23:
				x80.a((bf_2) this.c, (q72) this.d, (df_2)obj);
				return;
			case 24:
				x80.a((bf_2) this.c, (hg1) this.d, (df_2)obj);
				return;
			default:
				x80.a((bf_2) this.c, (jc3) this.d, (df_2)obj);
				return;
		}
	}

	@Override
	public void a(Object obj, lr0 extra) {
		((x80) this.c).a((a82) this.d, (df_2) obj, extra);
	}

	public void b(String str) {
		// The stored string d is passed first and the callback's string second.
		op1.a((op1) this.c, (String) this.d, str);
	}

	@Override
	public void a(Drawable drawable) {
		f01.a((f01) this.c, (xz0) this.d, drawable);
	}

	@Override
	public void a(t result, m extra) {
		((c3) this.c).b((w3) this.d, (h3_2) result, extra);
	}
}
