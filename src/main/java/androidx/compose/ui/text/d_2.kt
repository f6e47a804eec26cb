/*
 * Merges many two-argument lambdas into one class, where the constructor value b picks the body
 * that invoke runs, so each instance acts as one lambda for its whole life. The Composer cases
 * share one pattern: skip the group when the change flags allow it, otherwise compose content
 * inside optional trace events. Other cases fold coroutine context elements, read one character,
 * or build small records from their two arguments. Case 10 passes c(23) from the one-argument
 * class c as its action handler, and cases 18 and 19 index the same kinds of text whose lengths
 * c(27) and c's fallback return.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import feature.debugmenu.DebugMenuContent

import actions.Action
import actions.DiscountFsShared

import app.screens.CitiesFs
import app.screens.MenuImpl
import app.screens.NotifRequestModal

import app.debug.DebugMenu

import app.basket.AdDisableSq
import app.basket.CompanyViewSq
import app.basket.KeyValue
import app.basket.SearchHistoryItem

import app.discount.DiscountPeriodUi
import app.discount.DiscountPriceUi
import app.discount.DiscountUi
import app.discount.SimilarMetaUi

import app.adblock.db.BasketDiscount

import app.ui.composeContent

import io.ktor.http.HttpMethod

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.ThreadContextElement

/** Two-argument lambdas merged into a single class; [b] selects the body that runs. */
class d_2(@JvmField val b: Int) : (Any?, Any?) -> Any? {

    /**
     * Each body casts its arguments to the types it expects, so an instance must only be called
     * with the argument types of its own case, or it throws ClassCastException. Any value of b not
     * matched below, such as 9, 25 or 26, falls to the final branch.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (b) {
            6 -> {
                val composer = first as Composer
                val intValue = second as Int
                // The first argument is true when the low two change bits are not 2, and bit 0
                // goes in as the second. Example: intValue 2 gives 2 and 3 = 2, so false is passed
                // and the composer may skip; intValue 5 gives 1, so true is passed and the body
                // must run.
                if (!composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
                    // Skipping keeps this group's earlier output and runs nothing below, not even
                    // the trace calls.
                    composer.skipToGroupEnd()
                    Unit
                } else {
                    // Trace events are emitted only while a trace is in progress; the key and
                    // label only identify this lambda in the trace.
                    if (isTraceInProgress()) traceEventStart(
                        -1548833836, intValue, -1,
                        "com.dormedor.skorolek.debugMenu.ComposableSingletons\$DebugMenuKt.lambda\$-1548833836.<anonymous> (DebugMenu.kt:40)"
                    )
                    // The debug menu's screen, written out as DebugMenuContent.
                    composer.composeContent { DebugMenuContent() }
                    if (isTraceInProgress()) traceEventEnd()
                    Unit
                }
                Unit
            }
            7 -> {
                // Case 7 folds over context elements and counts thread context elements, with
                // first as the running value. Example: from 0, the first thread element becomes
                // the running value itself; at the next one first is not an Int, so count is 1 and
                // the result is 2; after that 2 becomes 3.
                val ctx = second as CoroutineContext.Element
                if (ctx is ThreadContextElement<*>) {
                    val count = first as? Int ?: 1
                    if (count == 0) {
                        ctx
                    } else {
                        count + 1
                    }
                } else {
                    // Elements that are not thread context elements leave the running value as it
                    // is.
                    first
                }
            }
            // Case 8 keeps the first thread context element it meets: once first is non-null it is
            // returned for every later element. Example: elements A (plain) then B and C (thread)
            // give null, then B, then B again.
            8 -> {
                val ctx = second as CoroutineContext.Element
                // A non-null first that is not a thread context element throws ClassCastException
                // here.
                val outer = first as ThreadContextElement<*>?
                if (outer != null) {
                    outer
                } else if (ctx is ThreadContextElement<*>) {
                    ctx
                } else {
                    null
                }
            }
            10 -> {
                val composer = first as Composer
                val intValue = second as Int
                if (!composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
                    composer.skipToGroupEnd()
                    Unit
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        1096619846, intValue, -1,
                        "com.dormedor.shared.feature.discount.ComposableSingletons\$DiscountFsSharedKt.lambda\$1096619846.<anonymous> (DiscountFsShared.kt:206)"
                    )
                    // The sample values are fixed. The prices 1500 and 1000 differ by 500, a third
                    // of 1500. The ids, prices and period match those given to DiscountUi below.
                    val basketDiscount = BasketDiscount(
                        123, 456, "Тестовая компания",
                        "https://images.example/images/company.jpg", 1742000000, 1500, 1000,
                        "Скидка 33%", 1742000000, 1743000000, 1, false,
                        "Тестовый товар", "https://images.example/images/test.jpg", "93,2,-1574091834", "Экономия 500р"
                    )
                    // The BasketDiscount goes in as the last argument, so both forms of the same
                    // discount reach DiscountFsShared together.
                    val discount = DiscountUi(
                        123,
                        "Тестовый товар",
                        "https://images.example/images/test.jpg",
                        "https://images.example/images/test_full.jpg",
                        456,
                        "Тестовая компания",
                        "https://images.example/images/company.jpg",
                        "test_sort",
                        DiscountPeriodUi(1742000000, 1743000000),
                        DiscountPriceUi(1000, 1500, "Скидка 33%", "Экономия 500р"),
                        SimilarMetaUi(5, 2),
                        basketDiscount
                    )
                    composer.composeContent {
                        // remember keeps the same c(23) instance across recompositions at this
                        // position, so DiscountFsShared gets the same handler each time. c(23)
                        // only casts its argument to Action and returns Unit, so every action sent
                        // to it is dropped.
                        val cachedLambda = remember { c(23) }
                        // The cast cannot be checked at runtime. Calls still work because c(23)
                        // accepts any Action and returns Unit.
                        @Suppress("UNCHECKED_CAST")
                        DiscountFsShared(discount, cachedLambda as (Action) -> Unit)
                    }
                    if (isTraceInProgress()) traceEventEnd()
                    Unit
                }
                Unit
            }
            11 -> {
                val composer = first as Composer
                val intValue = second as Int
                if (!composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
                    composer.skipToGroupEnd()
                    Unit
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        2095743621, intValue, -1,
                        "com.dormedor.skorolek.ui.ComposableSingletons\$MenuFsKt.lambda\$2095743621.<anonymous> (MenuFs.kt:36)"
                    )
                    // Cases 11 to 14 differ only in the trace key and label and in the single
                    // screen they compose.
                    composer.composeContent { CitiesFs() }
                    if (isTraceInProgress()) traceEventEnd()
                    Unit
                }
                Unit
            }
            12 -> {
                val composer = first as Composer
                val intValue = second as Int
                if (!composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
                    composer.skipToGroupEnd()
                    Unit
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        -274386294, intValue, -1,
                        "com.dormedor.skorolek.ui.ComposableSingletons\$MenuFsKt.lambda\$-274386294.<anonymous> (MenuFs.kt:75)"
                    )
                    composer.composeContent { DebugMenu() }
                    if (isTraceInProgress()) traceEventEnd()
                    Unit
                }
                Unit
            }
            13 -> {
                val composer = first as Composer
                val intValue = second as Int
                if (!composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
                    composer.skipToGroupEnd()
                    Unit
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        -71025766, intValue, -1,
                        "com.dormedor.skorolek.ui.ComposableSingletons\$NavigationViewKt.lambda\$-71025766.<anonymous> (NavigationView.kt:81)"
                    )
                    composer.composeContent { MenuImpl() }
                    if (isTraceInProgress()) traceEventEnd()
                    Unit
                }
                Unit
            }
            14 -> {
                val composer = first as Composer
                val intValue = second as Int
                if (!composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
                    composer.skipToGroupEnd()
                    Unit
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        -47369607, intValue, -1,
                        "com.dormedor.skorolek.ui.ComposableSingletons\$NotifRequestModalKt.lambda\$-47369607.<anonymous> (NotifRequestModal.kt:36)"
                    )
                    composer.composeContent { NotifRequestModal() }
                    if (isTraceInProgress()) traceEventEnd()
                    Unit
                }
                Unit
            }
            15 -> {
                val composer = first as Composer
                val intValue = second as Int
                if (!composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
                    composer.skipToGroupEnd()
                    Unit
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        -348469470, intValue, -1,
                        "com.dormedor.shared.feature.menu.ComposableSingletons\$MenuFsSharedKt.lambda\$-348469470.<anonymous> (MenuFsShared.kt:124)"
                    )
                    // The icon of the bonus-cards menu entry was a no-argument composable of the shared UI kit
                    // (PointerHandlers.render) that exists nowhere in the project; MenuFsShared draws its
                    // entries without icons, so this slot stays empty like kinds 16 and 17.
                    if (isTraceInProgress()) traceEventEnd()
                    Unit
                }
                Unit
            }
            16 -> {
                val composer = first as Composer
                val intValue = second as Int
                if (!composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
                    composer.skipToGroupEnd()
                    Unit
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        -1579762013, intValue, -1,
                        "com.dormedor.shared.feature.menu.ComposableSingletons\$MenuFsSharedKt.lambda\$-1579762013.<anonymous> (MenuFsShared.kt:162)"
                    )
                    if (isTraceInProgress()) traceEventEnd()
                    Unit
                }
                Unit
            }
            17 -> {
                val composer = first as Composer
                val intValue = second as Int
                if (!composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
                    composer.skipToGroupEnd()
                    Unit
                } else {
                    if (isTraceInProgress()) traceEventStart(
                        1483912740, intValue, -1,
                        "com.dormedor.shared.feature.menu.ComposableSingletons\$MenuFsSharedKt.lambda\$1483912740.<anonymous> (MenuFsShared.kt:177)"
                    )
                    if (isTraceInProgress()) traceEventEnd()
                    Unit
                }
                Unit
            }
            18 -> {
                val str = first as CharSequence
                val idx = second as Int
                // Throws IndexOutOfBoundsException unless idx is from 0 up to length minus 1.
                // Example: "abc" with idx 2 gives 'c'. The matching length comes from c(27).
                str[idx]
            }
            19 -> {
                // The matching length for this case comes from c's fallback branch, which returns
                // data.value.length.
                val data = first as HttpMethod
                val idx = second as Int
                // Same bounds rule as case 18, applied to data.value.
                data.value[idx]
            }
            20 -> {
                val int1 = first as Int
                val int2 = second as Int
                // Cases 20 and 21 pass both Ints to the constructor in the order they arrive.
                AdDisableSq(int1, int2)
            }
            21 -> {
                val int1 = first as Int
                val int2 = second as Int
                CompanyViewSq(int1, int2)
            }
            22 -> {
                // Cases 22 and 23 run the same body: first becomes the key and second the value.
                val k = first as String
                val v = second as String
                KeyValue(k, v)
            }
            23 -> {
                val k = first as String
                val v = second as String
                KeyValue(k, v)
            }
            24 -> {
                val query = first as String
                val relevance = second as Int
                // The query and the Int go to the constructor unchanged, in that order.
                SearchHistoryItem(query, relevance)
            }
            27 -> {
                val result = first as Boolean
                val element = second as CoroutineContext.Element
                // Case 27 returns the Boolean it was given. The element is still cast, so a value
                // that is not an Element throws ClassCastException.
                result
            }
            28 -> {
                val context = first as CoroutineContext
                val element = second as CoroutineContext.Element
                // plus replaces any element already in context that has the same key. Example:
                // folding elements X and Y, which share a key, leaves only Y.
                context.plus(element)
            }
            else -> {
                // Every value of b not listed above runs this same body as case 28.
                val context = first as CoroutineContext
                val element = second as CoroutineContext.Element
                context.plus(element)
            }
        }
    }
}
