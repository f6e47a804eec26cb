// kind 0 repeats kotlinx.coroutines' own context check and kind 1 Compose's snapshot observer body:
// they read members those libraries keep internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import actions.Action as DiscountAction
import actions.ShowSimilar
import android.app.Activity
import android.content.Intent
import android.graphics.RectF
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.graphics.toComposeRect
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpHeaders
import io.ktor.util.StringValuesBuilder
import kotlinx.coroutines.InternalCoroutinesApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextInclusionStrategy
import app.basket.ui.OpenDiscountDetails
import app.basket.ui.UiAction
import app.cards.ShopFavoriteAction
import app.cardview.CardDataView
import app.debug.DebugMenuEvent
import app.debug.DebugMenuState
import app.debug.DebugMenuViewModel
import app.debug.Feature
import app.debug.FeatureState
import app.discount.CompanyUi2
import app.discount.DiscountUi
import com.afollestad.materialdialogs.MaterialDialog as Dismissable
import app.report.ShowCardData
import app.screens.CompanyFs
import app.screens.DiscountFs
import app.screens.Layout2.LocalLayer as LocalScreenHost
import app.screens.SimilarFs
import app.search.CompanyAction
import app.search.DiscountClick
import ui.UiTokens.localColors as LocalAppColors
import ui.AvmLayouts.AvmTheme as ThemeSurface
import app.theme.UserNameText
import app.ui3.ProfileState
import com.dormedor.skorolek.controllers.CardScannerActivity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.internal.ScopeCoroutine
import models.FactoryHolder
import registry.FactoryRegistry
import unnamed.ContentLambda

// Two-argument lambda bodies, selected by kind, each working on its captured value.
@OptIn(InternalCoroutinesApi::class, ExperimentalMaterial3Api::class)
internal class DispatchLambda(val kind: Int, val captured: Any?) :
    Function2<Any?, Any?, Any?> {
    /**
     * Each kind reads p1 and p2 as its own types, and no cast is checked against kind, so a
     * mismatched argument throws ClassCastException. Any kind outside 0 through 18 falls to the
     * last branch, which expects a CardScannerActivity.
     */
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
            // Works as a fold step over the emitting coroutine's context. p1 is the running count
            // and p2 the next element, and each element must be the same object found under its
            // key in the collector's context.
            val vm = captured as SafeCollector<*>
            val v = p1 as Int
            val e = p2 as CoroutineContext.Element
            val key = e.key
            val expectedChild = vm.collectContext.get(key)

            // The Job needs its own test. Emitting from a scope builder inside the collector runs
            // under a different Job object that still belongs to the collector.
            val result = if (key === Job.Key) {
            val expectedJob = expectedChild as Job?
            // Walks up through scope coroutines to the job that emits.
            var j: Job? = e as Job
            // Example: emitting inside coroutineScope within the collector gives a ScopeCoroutine
            // whose parent is the collecting job, so one step up reaches expectedJob and no error
            // follows. A launch child is not a ScopeCoroutine, so the walk stops at it and error
            // throws IllegalStateException.
            while (j != null && j !== expectedJob && j is ScopeCoroutine<*>) {
            j = j.parentHandle?.parent
            }
            if (j !== expectedJob)
            error(
            "Flow invariant is violated:\n" +
            "\t\tEmission from another coroutine is detected.\n" +
            "\t\tChild of $j, expected child of $expectedJob.\n" +
            "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
            "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
            )
            // A Job is counted only when the collector's context holds one, so the count grows
            // only for keys that context also has.
            if (expectedJob != null) v + 1 else v
            } else {
            // Any other differing element yields Int.MIN_VALUE. Later steps add at most one each,
            // so a single mismatch leaves the final result negative and never equal to an element
            // count.
            if (e !== expectedChild) Int.MIN_VALUE else v + 1
            }
            result
        }
            1 -> {
            // Handles one batch of applied snapshot changes: the observer records the changed
            // objects, and sends notifications only when drainChanges reports a change that
            // touches what its scopes observed.
            val observer = captured as SnapshotStateObserver
            val set = p1 as Set<*>
            observer.addChanges(set as Set<Any>)
            if (observer.drainChanges()) observer.sendNotifications()
            Unit
        }
            2 -> {
            // Converts both Android RectF bounds to Compose Rects and returns the strategy's
            // Boolean answer, keeping p1 and p2 in that order.
            val strategy = captured as TextInclusionStrategy
            strategy.isIncluded((p1 as RectF).toComposeRect(), (p2 as RectF).toComposeRect())
        }
            3 -> {
            val discount = captured as UiAction
            // Composable body: p1 is the Composer and p2 the changed bitmask. When its two low
            // bits equal 2, the parameters count as unchanged and shouldExecute decides whether to
            // run. For example, changed 0 or 1 passes true as parametersChanged, while changed 2
            // passes false and may skip.
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Tracing runs only while a trace is recording, and each start is paired with the
                // end below. The key and label only identify the trace section.
                if (isTraceInProgress()) {
                    traceEventStart(-1998090132, changed, -1,
                        "com.dormedor.skorolek.ui.BasketFs.<anonymous>.<anonymous>.<anonymous> (BasketFs.kt:34)")
                }
                // The captured action must be an OpenDiscountDetails, or the cast throws. Its
                // discount is shown in DiscountFs.
                composer.composeContent { DiscountFs((discount as OpenDiscountDetails).discountUi) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skipping moves the composer past this group's stored content, so the earlier
                // output stays without running the body again.
                composer.skipToGroupEnd()
            }
            Unit
        }
            4 -> {
            val action = captured as DiscountAction
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(269085920, changed, -1,
                        "com.dormedor.skorolek.ui.DiscountFs.<anonymous>.<anonymous>.<anonymous> (DiscountFs.kt:88)")
                }
                // Only a ShowSimilar action gets past this cast, and its data fills SimilarFs. The
                // gating and tracing follow kind 3.
                composer.composeContent { SimilarFs((action as ShowSimilar).data) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
            5 -> {
            val reportData = captured as ShowCardData
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-915204081, changed, -1,
                        "com.dormedor.skorolek.ui.HomeView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeView.kt:117)")
                }
                // Shows the captured report data in CardDataView, with the same gating and paired
                // tracing as kind 3.
                composer.composeContent { CardDataView(reportData) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
            6 -> {
            val company = captured as CompanyUi2
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(1411775567, changed, -1,
                        "com.dormedor.skorolek.ui.Layout.openCompany.<anonymous>.<anonymous> (Layout.kt:114)")
                }
                // Composes CompanyFs for the captured company, with the same skip rule as kind 3.
                composer.composeContent { CompanyFs(company) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
            7 -> {
            val layer = captured as ShopFavoriteAction
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(1686204783, changed, -1,
                        "com.dormedor.skorolek.ui.Layout.showConfirmation.<anonymous> (Layout.kt:192)")
                }
                // Both composition locals are read here, before ThemeSurface opens. ContentLambda
                // therefore receives the values of the enclosing composition, together with the
                // captured action.
                val colors = composer.consume(LocalAppColors)
                val host = composer.consume(LocalScreenHost)
                composer.composeContent {
                ThemeSurface {
                    ContentLambda(host, colors, layer, 4)() }
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
            8 -> {
            val layer = captured as CompanyAction
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1970329236, changed, -1,
                        "com.dormedor.skorolek.ui.SearchFs.<anonymous>.<anonymous>.<anonymous> (SearchFs.kt:41)")
                }
                // The captured search action must be a DiscountClick, or the cast throws. Its
                // discount opens in DiscountFs, as in kind 3.
                composer.composeContent { DiscountFs((layer as DiscountClick).discountUi) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
            9 -> {
            val discount = captured as DiscountUi
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(1418988725, changed, -1,
                        "com.dormedor.skorolek.ui.SimilarDiscountItem.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SimilarFs.kt:170)")
                }
                // The captured DiscountUi goes straight into DiscountFs, with no action cast in
                // between.
                composer.composeContent { DiscountFs(discount) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
            10 -> {
            val viewModel = captured as DebugMenuViewModel
            // p1 is the toggled feature and p2 its new flag.
            val feature = p1 as Feature
            val enabled = p2 as Boolean
            // The view model replaces the feature's state and enables Apply while the flags differ
            // from the loaded ones.
            val entry = viewModel.state.value.featuresList.entries.first { it.key === feature }
            // The lookup above compares keys by identity. It throws NoSuchElementException when
            // this exact Feature instance is not among the current keys. The event carries the
            // whole map entry, not only the feature.
            viewModel.onEvent(DebugMenuEvent.ToggleFeature(entry, enabled))
            Unit
        }
            11 -> {
            val target = captured as HttpRequestBuilder
            val key = p1 as String
            val values = p2 as List<String>
            // p1 is a header name and p2 its values. Every value is appended under that name to
            // the request being built, beside any values already there.
            target.headers.appendAll(key, values)
            Unit
        }
            12 -> {
            val name = captured as ProfileState
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1354731221, changed, -1,
                        "com.dormedor.shared.feature.menu.MenuFsShared.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MenuFsShared.kt:104)")
                }
                // Shows the profile's user name, with the same gating and tracing as kind 3.
                composer.composeContent { UserNameText(name.userName, 0f) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
            13 -> {
            val s = captured as AnnotatedString
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-2096850903, changed, -1,
                        "com.dormedor.shared.feature.onboarding.PolicyDialog.<anonymous> (PolicyDialog.kt:43)")
                }
                // Renders the captured AnnotatedString with Material3 Text, keeping its styled
                // spans.
                composer.composeContent { Text(s) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
            14 -> {
            val registry = captured as FactoryRegistry
            val checked = p2 as Boolean
            // p1 is the flag key and p2 the new state. Every holder in the registry gets the same
            // key and value.
            for (holder in registry.holders as Set<FactoryHolder>) {
                val current = holder.flags.states.get(p1) == true
                // Stores checked as the new state, whatever the current state is. For
                // example, checked true over a current true stores true.
                holder.flags.update(p1, checked)
            }
            Unit
        }
            15 -> {
            val builder = captured as StringValuesBuilder
            // p1 is the header name and p2 the values to add under it. Values already stored under
            // that name are kept.
            val name = p1 as String
            val values = p2 as List<String>
            // Appends the values under name (Ktor's StringValuesBuilder.appendAll).
            builder.appendAll(name, values)
            Unit
        }
            16 -> {
            val block = captured as (String, String) -> Unit
            val key = p1 as String
            val values = p2 as List<String>
            // Content-Length and Content-Type are dropped. The check compares exact spellings, so
            // only these capitalizations are skipped.
            if ("Content-Length" != key && "Content-Type" != key) {
                // HTTP dates contain a comma after the weekday, so several dates joined with
                // commas could not be split apart again. Each value is therefore passed on its
                // own.
                if (key in setOf(HttpHeaders.Date, HttpHeaders.Expires, HttpHeaders.LastModified, HttpHeaders.IfModifiedSince, HttpHeaders.IfUnmodifiedSince)) {
                    for (value in values) {
                        block.invoke(key, value)
                    }
                } else {
                    // Other headers are merged into one call. Values a and b under Accept become
                    // "a,b". Cookie values x=1 and y=2 become "x=1; y=2", the separator that
                    // cookie pairs use.
                    val separator = if ("Cookie" == key) "; " else ","
                    block.invoke(key, values.joinToString(separator))
                }
            }
            Unit
        }
            17 -> {
            val chars = captured as CharArray
            val d = p1 as CharSequence
            val s = p2 as Int
            // Delimiter search: finds the first char from the set at or after s, case-sensitive,
            // and reports its index with match length 1. Example: chars ',' and ';' in "a;b" from
            // 0 give 1 to 1. No hit gives null.
            val index = d.indexOfAny(chars, s, false)
            if (index >= 0) index to 1 else null
        }
            18 -> {
            val strings = captured as List<String>
            val sequence = p1 as CharSequence
            val currentIndex = p2 as Int
            var found: Pair<Int, String>? = null
            // Returns the first position at or after currentIndex where any of the strings occurs,
            // case-sensitive, with that string, or null. A single string takes the faster indexOf
            // path.
            if (strings.size == 1) {
                val string = strings.single()
                val index = sequence.indexOf(string, currentIndex, false)
                if (index >= 0) {
                    found = index to string
                }
            } else {
                // The range runs up to length inclusive, and at each index the strings are tried
                // in list order, so at the same position the earlier string wins. Example: strings
                // "ab" and "a" in "xab" from 0 give 1 to "ab".
                val indices = currentIndex.coerceAtLeast(0)..sequence.length
                // Strings use the String overload of regionMatches, other sequences the CharSequence one.
                if (sequence is String) {
                    for (index in indices) {
                        val matching = strings.firstOrNull { it.regionMatches(0, sequence, index, it.length, false) }
                        if (matching != null) {
                            found = index to matching
                            break
                        }
                    }
                } else {
                    for (index in indices) {
                        val matching = strings.firstOrNull { it.regionMatches(0, sequence, index, it.length, false) }
                        if (matching != null) {
                            found = index to matching
                            break
                        }
                    }
                }
            }
            // Only the matched string's length leaves the lambda: 1 to "ab" becomes 1 to 2.
            found?.let { it.first to it.second.length }
        }
            else -> {
            // Manual card entry: p2 is the text typed in the dialog p1. The text goes back to the
            // calling activity as the "manual" extra with RESULT_OK.
            val activity: Activity = captured as CardScannerActivity
            p1 as Dismissable
            val input = p2 as CharSequence
            val intent = Intent()
            intent.putExtra("manual", input.toString())
            // The result is set before finish, because it is delivered when the activity finishes.
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
            Unit
        }
        }
    }
}
