/*
 * Bundles several unrelated one-argument callbacks into a single function object. Each instance is
 * fixed to one branch of invoke by its arity value, and it works on the value captured at
 * construction. Some branches perform a side effect and return Unit: disposing a handle,
 * cancelling a job or storing into a shared reference. Others build a result, such as a detached
 * view, a started view model's disposer, or a text form for a descriptor element, a collection
 * element or a map entry.
 */
package ui

import android.view.View
import android.view.ViewGroup
import com.yandex.mobile.ads.nativeads.NativeAdView
import app.ui3.BaseViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement

// Общий обработчик с одним аргументом: ветка выбирается по arity, captured — захваченное значение
class CallbackLambda(
    @JvmField val captured: Any?,
    @JvmField val arity: Int,
) : (Any?) -> Any? {
    /**
     * Any arity not listed lands in the else branch. Branches 0, 1, 2, 8 and 9 ignore p1. A
     * captured value or argument of the wrong type for its arity throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (arity) {
        0 -> {
            val view = captured as View
            // A view can have only one parent, so it is removed from its current one before being
            // returned for attachment elsewhere.
            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }
            view
        }
        1 -> captured as NativeAdView
        2 -> {
            val viewModel = captured as BaseViewModel<*>
            viewModel.onStart()
            SubscriptionDisposer(viewModel)
        }
        8 -> {
            (captured as DisposableHandle).dispose()
            Unit
        }
        9 -> {
            val job = captured as Job
            // A null cause cancels the job with a default cancellation exception.
            job.cancel(null)
            Unit
        }
        12 -> {
            val descriptor = captured as SerialDescriptor
            val index = p1 as Int
            // For example, element 0 named "id" with an element descriptor whose serialName is
            // "kotlin.Int" gives "id: kotlin.Int".
            descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
        }
        // The identity check keeps a collection that contains itself from recursing while being
        // printed.
        14 -> if (p1 === (captured as AbstractCollection<*>)) "(this Collection)" else p1.toString()
        15 -> {
            val map = captured as AbstractMap<*, *>
            val entry = p1 as Map.Entry<*, *>
            val builder = StringBuilder()
            val key = entry.key
            // Key and value are each compared with the map by identity, so an entry with key "a"
            // whose value is the map itself prints "a=(this Map)".
            val keyPart = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
            val value = entry.value
            keyPart.append(if (value !== map) value.toString() else "(this Map)").toString()
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val ref = captured as Ref.ObjectRef<JsonElement>
            // The argument is written into the shared reference so that the caller can read it
            // after the call returns.
            ref.element = p1 as JsonElement
            Unit
        }
    }
}
