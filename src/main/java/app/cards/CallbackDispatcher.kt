package app.cards

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.tooling.CompositionErrorContextImpl

import app.analytics.MetricsEvent
import feature.debugmenu.DebugMenuViewModel
import app.debug.LaunchedTask
import app.di.FileUtils
import app.discount.CompanyUi2
import app.discount.DiscountUi
import app.discount.Rubric3Ui
import app.discount.RubricListState
import app.discount.RubricSaver
import app.links.OpenLinkEvent
import app.messaging.MessageUtils
import app.metrics.MetricsKeyedA
import app.metrics.MetricsKeyedB
import app.navigation.CompanyArgs
import app.report.ResourceProvider
import app.report.ShowCardData
import app.screens.ModalEntry
import app.screens.ModalHost
import app.ui2.DispatchRunnable
import app.ui3.CityVmUi
import app.ui3.DetailLinkUi
import app.ui3.DiscountItemUi
import app.ui3.DiscountState
import app.ui3.DiscountViewModel
import app.ui3.OnboardingState
import app.ui3.OnboardingViewModel
import io.appmetrica.analytics.AppMetrica

import java.io.IOException

import kotlin.jvm.internal.Ref

/**
 * Each selector from 0 to 28 expects its own concrete types in first and second, and a mismatch
 * throws ClassCastException when invoked. Any other selector, including 29, falls to the else
 * branch.
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(
    val selector: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {

    /**
     * The arguments are deliberately swapped: the lambda goes into first and the scope into
     * second, which is the order selector 5 casts them back in.
     */
    constructor(coroutineScope: kotlinx.coroutines.CoroutineScope, cellSizeLambda: (Any?) -> Any?) : this(5, cellSizeLambda, coroutineScope)

    /**
     * Side-effect branches return Unit so callers never see a lambda's own result. Selectors 2 to
     * 8 and 21 return the delegated value.
     */
    override fun invoke(): Any? {
        return when (selector) {
            0 -> {
                (first as (Any?) -> Any?).invoke(second as ShowCardData)
                Unit
            }
            1 -> {
                (first as (Any?) -> Any?).invoke(second as CompanyUi2)
                Unit
            }
            2 -> AnimateAsStateKt.a(first as yi.l, second)
            3 -> LazyStaggeredGridItemProviderKt.b(first as State<*>, second as LazyStaggeredGridState)
            4 -> TextFieldSelectionState.b(first as TextFieldSelectionState, second as Handle)
            5 -> TextFieldSelectionState_androidKt.c(second as kotlinx.coroutines.CoroutineScope, first as (Any?) -> Any?)
            6 -> ComposerImpl.a(first as ComposerImpl, second as MovableContentStateReference)
            7 -> Recomposer.d(first as MutableScatterSet<*>, second as ControlledComposition)
            8 -> CompositionErrorContextImpl.a(first as CompositionErrorContextImpl, second)
            9 -> {
                val coroutineScope = first as kotlinx.coroutines.CoroutineScope
                val modalEntry = second as ModalEntry
                wi.e0_2.B(coroutineScope, null, null, LaunchedTask(2, null), 3)
                modalEntry.dismiss()
                Unit
            }
            10 -> {
                val debugMenuViewModel = first as DebugMenuViewModel
                val activity = second as Activity
                // The runnable always runs on the main thread 1000 ms later, whichever thread
                // invokes this.
                Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(activity, 1), 1000L)
                Unit
            }
            11 -> {
                val resourceProvider = first as ResourceProvider?
                val rubric3Ui = second as Rubric3Ui
                // Metrics are only reported with a provider and only for rubrics that are not
                // isMy. Saving below happens either way.
                if (resourceProvider != null) {
                    val isMy = rubric3Ui.isMy
                    val param = rubric3Ui.name
                    val id = rubric3Ui.id
                    if (!isMy) {
                        val metricsEvent: MetricsEvent =
                            when (resourceProvider.ordinal) {
                                // Any ordinal other than 0 or 1 throws
                                // NoWhenBranchMatchedException before anything is reported.
                                0 -> MetricsKeyedA(id.toString(), param)
                                1 -> MetricsKeyedB(id.toString(), param)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        AppMetrica.reportEvent(metricsEvent.eventName as String, metricsEvent.params as Map<String, Any?>)
                    }
                }
                val current = Rubric3Ui.rubricsState.value as RubricListState?
                if (current != null) {
                    val p0 = current.list
                    if (p0 != null) {
                        // The saver receives a new ArrayList copied from the current list. If the
                        // state or its list is null, nothing is saved.
                        MessageUtils.launchInScope(FileUtils.appScope(), RubricSaver(ArrayList(p0), rubric3Ui, null))
                    }
                }
                Unit
            }
            12 -> {
                (first as (Any?) -> Any?).invoke(second as DiscountUi)
                Unit
            }
            13 -> {
                val action = first as PendingAction
                val modalEntry = second as ModalEntry
                // The action runs before the entry is dismissed.
                action.invoke()
                modalEntry.dismiss()
                Unit
            }
            14 -> {
                (first as ModalHost).show(second as Function2<Any?, Any?, Any?>)
                Unit
            }
            15 -> {
                (first as ModalHost).open("", CompanyArgs.from(second as CompanyUi2))
                Unit
            }
            16 -> {
                (first as ManagedActivityResultLauncher<Intent, *>).launch(second as Intent)
                Unit
            }
            17 -> {
                val onResult = first as (Any?) -> Any?
                val modalEntry = second as ModalEntry
                // The callback always receives null, and then the entry is dismissed.
                onResult.invoke(null)
                modalEntry.dismiss()
                Unit
            }
            18 -> {
                (first as DiscountViewModel).reportProductOpen((second as DiscountState).mainDiscountUi)
                Unit
            }
            19 -> {
                (first as DiscountViewModel).reportProductOpen((second as DiscountItemUi).discountPreviewUi)
                Unit
            }
            20 -> {
                val onLink = first as (Any?) -> Any?
                val detailLinkUi = second as DetailLinkUi
                onLink.invoke(OpenLinkEvent(detailLinkUi.url))
                Unit
            }
            21 -> {
                val arrayList = first as ArrayList<*>
                val url = second as dh.j0_2
                val str = url.f
                var path = ""
                if (!arrayList.isEmpty()) {
                    // the path starts after "<scheme>://"
                    val i = str.indexOf('/', url.h.b_4.length + 3)
                    if (i != -1) {
                        val i2 = str.indexOfAny(charArrayOf('?', '#'), i)
                        path = if (i2 == -1) str.substring(i) else str.substring(i, i2)
                    }
                }
                path
            }
            22 -> {
                (first as OnboardingViewModel).selectCity(second as CityVmUi)
                Unit
            }
            23 -> {
                (first as OnboardingViewModel).selectCity((second as OnboardingState).onboardingUi.selectedCity as CityVmUi)
                Unit
            }
            24 -> {
                val viewModel = first as OnboardingViewModel
                val companyId = (second as CompanyUi2).id
                val sub = viewModel.state
                // Each pass rereads sub.value and rebuilds the toggled set from it. The loop
                // repeats until sub.i accepts the pair, so a toggle is never built from a stale
                // value.
                do {
                    val current = sub.value
                    val value = current as OnboardingState
                    val mutableSet = value.selectedCompanyIds.toMutableSet()
                    if (mutableSet.contains(companyId)) {
                        mutableSet.remove(companyId)
                    } else {
                        mutableSet.add(companyId)
                    }
                } while (!sub.compareAndSet(current, value.copy(selectedCompanyIds = mutableSet)))
                Unit
            }
            25 -> {
                val firstAction = first as () -> Any?
                val secondAction = second as () -> Any?
                firstAction.invoke()
                // firstAction always runs before secondAction.
                secondAction.invoke()
                Unit
            }
            26 -> {
                val action = first as () -> Any?
                val shown = second as MutableState<Boolean>
                action.invoke()
                // The flag is cleared only after the action returns. If the action throws, it
                // stays true.
                shown.value = false
                Unit
            }
            27 -> {
                val connection = first as fk.p_2
                val stream = second as fk.x
                try {
                    connection.b_4.c(stream)
                } catch (e: IOException) {
                    // A listener IOException is logged, and the stream is then passed
                    // PROTOCOL_ERROR. A second IOException from that call is swallowed.
                    ik.e.a.j(4, "Http2Connection.Listener failure for " + connection.d, e)
                    try {
                        stream.c(fk.b.PROTOCOL_ERROR, e)
                    } catch (e2: IOException) {
                    }
                }
                Unit
            }
            28 -> {
                val reader = first as fk.o
                val settings = second as fk.c0_2
                val ref3ObjectRef = Ref.ObjectRef<fk.c0_2>()
                val connection2 = reader.d as fk.p_2
                var array2: Array<fk.x>? = null
                var d2 = 0L
                // Locks are taken as connection2.x and then connection2. Any other code holding
                // both must use this order, or the two threads can deadlock.
                synchronized(connection2.x) {
                    synchronized(connection2) {
                        val settings2 = connection2.s
                        val settings3 = fk.c0_2()
                        settings3.b(settings2)
                        settings3.b(settings)
                        ref3ObjectRef.element = settings3
                        // d2 is the change in a() from the stored settings to the merged ones. For
                        // example, 100 before and 250 after gives 150, which is added to every
                        // stream's e below.
                        d2 = settings3.a().toLong() - settings2.a()
                        // Streams are only snapshotted when d2 is nonzero and the map is
                        // non-empty. Otherwise the loop below is skipped.
                        if (d2 != 0L && !connection2.c_3.isEmpty()) {
                            array2 = connection2.c_3.values.toTypedArray()
                        }
                        connection2.s = ref3ObjectRef.element
                        // Selector 29 reaches the else branch, which hands the merged settings to
                        // connection.b_4.a.
                        bk.b.c(connection2.k, connection2.d + " onSettings", 0L, CallbackDispatcher(29, connection2, ref3ObjectRef), 6)
                    }
                    try {
                        // This call runs while holding only connection2.x. An IOException from it
                        // is reported as PROTOCOL_ERROR for both codes.
                        connection2.x.a(ref3ObjectRef.element)
                    } catch (e3: IOException) {
                        val errorCode = fk.b.PROTOCOL_ERROR
                        connection2.a(errorCode, errorCode, e3)
                    }
                }
                val streams = array2
                if (streams != null) {
                    // Streams are adjusted after both connection locks are released, each under
                    // its own monitor. Waiters are woken only when d2 grows e.
                    for (http2Stream in streams) {
                        synchronized(http2Stream) {
                            http2Stream.e += d2
                            if (d2 > 0L) {
                                (http2Stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
                Unit
            }
            else -> {
                val connection = first as fk.p_2
                val settingsRef = second as Ref.ObjectRef<*>
                connection.b_4.a(connection, settingsRef.element as fk.c0_2)
                Unit
            }
        }
    }
}
