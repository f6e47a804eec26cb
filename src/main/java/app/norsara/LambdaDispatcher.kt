/*
 * Packs several two-argument callbacks into one class, and the branch is chosen by the id fixed at
 * construction. Ids 0 and 1 compose a screen from a Composer and changed flags. Ids 2 and 3 act as
 * fold steps over coroutine context elements, taking the accumulator first and the element second.
 * Any other id compares its two arguments for equality.
 */
package app.norsara

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import feature.debugmenu.DebugMenu
import app.screens.BasketFs
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Two-argument function whose behaviour is selected by [id].
 */
@Suppress("UNCHECKED_CAST")
class LambdaDispatcher(val id: Int) : (Any?, Any?) -> Any? {
    override operator fun invoke(first: Any?, second: Any?): Any? {
        return when (id) {
            0 -> {
                // The basket screen, composed with the caller's composer and change flags.
                val content: @Composable () -> Unit = { BasketFs() }
                (content as (Composer, Int) -> Unit)(first as Composer, second as Int)
            }
            1 -> {
                val content: @Composable () -> Unit = { DebugMenu() }
                (content as (Composer, Int) -> Unit)(first as Composer, second as Int)
            }
            2 -> {
                // Joins coroutine context elements into a comma separated list
                val s = first as String
                val element = second as CoroutineContext.Element
                // Folding elements A then B from an empty string gives "A" and then "A, B".
                if (s.length == 0) element.toString() else "$s, $element"
            }
            3 -> {
                // Adds an element to a context, keeping the continuation interceptor last
                val acc = first as CoroutineContext
                val element = second as CoroutineContext.Element
                val removed = acc.minusKey(element.key)
                // When element's key was the only entry in acc, the result is element alone.
                if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) {
                        removed + element
                    } else {
                        // With acc = Job + Dispatcher and element = Name, left is Job and the
                        // result is Job + Name + Dispatcher.
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) {
                            element + interceptor
                        } else {
                            left + element + interceptor
                        }
                    }
                }
            }
            else -> {
                // The result is a Boolean returned as Any?.
                val outer = first == second
                return outer
            }
        }
    }
}
