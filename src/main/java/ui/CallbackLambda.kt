package ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.animation.AnimationSearch
import com.yandex.mobile.ads.nativeads.NativeAdView
import app.ui3.BaseViewModel
import serialization.p1_2
import serialization.q1_2
import serialization.z0_2
import wi.a2_2
import wi.l1_2
import wi.r1_2
import wi.z1_2

// Общий обработчик с одним аргументом: ветка выбирается по arity, captured — захваченное значение
class CallbackLambda(
    @JvmField val captured: Any?,
    @JvmField val arity: Int,
) : (Any?) -> Any? {
    /**
     * Any arity outside 0 to 16 lands in the else branch. Branches 0, 1, 2, 4, 6, 8 and 9 ignore
     * p1. A captured value or argument of the wrong type for its arity throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (arity) {
        0 -> {
            // A view can have only one parent, so it is detached from the old one before being
            // returned.
            val view = captured as View
            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }
            view
        }
        1 -> captured as NativeAdView
        2 -> {
            val viewModel = captured as BaseViewModel
            viewModel.onStart()
            SubscriptionDisposer(viewModel)
        }
        3 -> {
            val serializer = captured as qj.f_2<*>
            val builder = p1 as sj.a_2
            builder.a("type", p1_2.b)
            val description = "kotlinx.serialization.Polymorphic<" + (serializer.a as kotlin.jvm.internal.h).f() + ">"
            builder.a("value", com.bumptech.glide.c.k(description, sj.i.b, arrayOf<sj.g_2>()))
            builder.b = wh.y.b_4
            Unit
        }
        4 -> {
            (captured as yj.q0_2).close()
            Unit
        }
        5 -> AnimationSearch.AnimateContentSizeSearch.a(
            captured as AnimationSearch.AnimateContentSizeSearch,
            p1 as Modifier.Element,
        )
        6 -> {
            (captured as l1_2).f0()
            Unit
        }
        7 -> {
            val job = captured as a2_2
            val cause = p1 as Throwable?
            val logger = tg.j0_2.a
            // A null cause means the job completed normally, so the request is cancelled without
            // an error.
            if (cause != null) {
                logger.d("Cancelling request because engine Job failed with error: $cause")
                job.cancel(wi.e0_2.a("Engine failed", cause))
            } else {
                logger.d("Cancelling request because engine Job completed")
                job.f0()
            }
            Unit
        }
        8 -> {
            (captured as wi.r0_2).dispose()
            Unit
        }
        9 -> {
            val job: r1_2 = captured as z1_2
            job.cancel(null)
            Unit
        }
        10 -> (captured as ti.k_2).c(p1 as Int)
        11 -> {
            captured as z0_2
            val builder = p1 as sj.a_2
            builder.b = wh.y.b_4
            Unit
        }
        12 -> {
            val descriptor = captured as sj.g_2
            val index = p1 as Int
            descriptor.f(index) + ": " + descriptor.d(index).h()
        }
        13 -> {
            val descriptors = captured as q1_2
            val builder = p1 as sj.a_2
            builder.a("first", descriptors.a.descriptor)
            builder.a("second", descriptors.b.descriptor)
            builder.a("third", descriptors.c_3.descriptor)
            Unit
        }
        // Comparing by identity avoids endless recursion when a collection contains itself.
        14 -> if (p1 === (captured as wh.a_2)) "(this Collection)" else p1.toString()
        15 -> {
            val map = captured as wh.h<*, *>
            val entry = p1 as Map.Entry<*, *>
            val builder = StringBuilder()
            val key = entry.key
            // Both key and value are checked against the map itself, so a self-referencing entry
            // prints a marker instead of recursing.
            val keyPart = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
            val value = entry.value
            keyPart.append(if (value !== map) value.toString() else "(this Map)").toString()
        }
        16 -> {
            val encoder = captured as wj.z
            val node = p1 as vj.o
            encoder.j(wh.s_2.w0(encoder.a_5) as String, node)
            Unit
        }
        else -> {
            // Stores the node into the captured reference; the caller always gets Unit.
            val ref = captured as kotlin.jvm.internal.i0_2
            ref.b = p1 as vj.o
            Unit
        }
    }
}
