/*
 * Lets one Callable class stand for seven deferred calls: the constructor stores a selector and an
 * untyped payload, and call() casts the payload to the type that selector expects and returns that
 * call's result.
 */
package androidx.work.impl.utils;

import android.content.res.AssetFileDescriptor;
import android.view.WindowManager;

import com.vungle.ads.internal.k_2;
import com.yandex.mobile.ads.impl.sl2;

import io.appmetrica.analytics.impl.T;
import io.appmetrica.analytics.impl.v0_2;

import java.util.concurrent.Callable;

import vh.h;

/** Callable whose target call is chosen by the selector given at construction. */
public final class a_2 implements Callable {

	public final int selector;
	public final Object payload;

	public a_2(Object o, int i) {
		selector = i;
		payload = o;
	}

	@Override
	public final Object call() {
		switch(selector) {
		case 0:
			return IdGenerator.b((IdGenerator) payload);
		case 1:
			return sl2.a((WindowManager) payload);
		case 2:
			return k_2.b((h) payload);
		case 3:
			return T.e((T) payload);
		case 4:
			return ((v0_2) payload).p();
		case 5:
			// Selector 5 makes no call and hands the payload back, only cast to
			// AssetFileDescriptor.
			return (AssetFileDescriptor) payload;
		// Any selector other than 0 to 5, negatives included, lands here.
		default:
			return sb.a_2.a((sb.a_2) payload);
		}
	}
}
