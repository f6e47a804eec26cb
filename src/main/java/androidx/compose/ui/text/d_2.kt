package androidx.compose.ui.text

import android.content.Context

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextMotion

import feature.debugmenu.ContextFactory
import feature.debugmenu.DebugMenuState
import feature.debugmenu.DebugMenuViewModel

import actions.Action
import actions.DiscountFsShared

import app.screens.CitiesFs
import app.screens.Layout2
import app.screens.ListProvider
import app.screens.ModalEntry
import screens.NotifRequestContent

import com.dormedor.skorolek.MainActivity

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

import callbacks.IndexedCallback

import http2.Http2Data

import time.PointerHandlers
import ui.ThemeColors
import ui.UiTokens
import ui.AvmLayouts.rememberVm

import app.messaging.MessageUtils

import reflection.ClassRef

import utils.ReflectionUtils

import modules.SerialModules

import kotlinx.serialization.KSerializer

import threads.ContextState

import unnamed.ComposeHelpers
import unnamed.ScreenActionLambda

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ThreadContextElement

/** Two-argument lambdas merged into a single class; [b] selects the body that runs. */
class d_2(@JvmField val b: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        // Each index is a separate lambda body. Each body casts its two arguments and throws
        // ClassCastException when the caller passes other types.
        return when (b) {
            0 -> {
                SaversKt.G(first as SaverScope, second as SpanStyle)
            }
            1 -> {
                SaversKt.L(first as SaverScope, second as TextLinkStyles)
            }
            2 -> {
                Savers_androidKt.d(first as SaverScope, second as PlatformParagraphStyle)
            }
            3 -> {
                Savers_androidKt.b(first as SaverScope, second as LineBreak)
            }
            4 -> {
                Savers_androidKt.f(first as SaverScope, second as TextMotion)
            }
            5 -> {
                val saverScope = first as SaverScope
                val textFieldValue = second as TextFieldValue
                TextFieldValue.a(saverScope, textFieldValue)
            }
            6 -> {
                val composer = first as Composer
                val intValue = second as Int
                // The low two bits of intValue carry the change flags. The body is skipped only
                // when (intValue and 3) == 2 and the composer allows skipping; otherwise every
                // step below runs.
                if (!composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
                    composer.skipToGroupEnd()
                    Unit
                } else {
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                        -1548833836, intValue, -1,
                        "com.dormedor.skorolek.debugMenu.ComposableSingletons\$DebugMenuKt.lambda\$-1548833836.<anonymous> (DebugMenu.kt:40)"
                    )
                    // Each consume reads the nearest provided value. The cast fails if the
                    // providing screen supplies another type.
                    val context = composer.consume(LocalContext) as Context
                    val backstackEntry = composer.consume(Layout2.LocalLayer) as ModalEntry

                    // rememberedValue reads the next slot in order. Every remember below must run
                    // in the same order on every pass, or the slots would hand back each other's
                    // values.
                    val vm = composer.changedInstance(context)
                    var cached = composer.rememberedValue()
                    if (vm || cached == Composer.Empty) {
                        // The factory is rebuilt only when the Context instance changes or the
                        // slot is new, so the view model keeps its state across recompositions.
                        cached = ContextFactory(context, 0)
                        composer.updateRememberedValue(cached)
                    }
                    val viewModel = rememberVm(null, cached as () -> Any?, composer, 0, 7)
                    val vmPair = viewModel as Pair<DebugMenuViewModel, DebugMenuState>
                    val vm1 = vmPair.first
                    val menu = vmPair.second

                    // This slot has no keys, so one scope is created on first composition and
                    // reused for as long as this group stays in the composition.
                    var coroutineScope = composer.rememberedValue()
                    if (coroutineScope == Composer.Empty) {
                        coroutineScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                        composer.updateRememberedValue(coroutineScope)
                    }
                    val cs = coroutineScope as CoroutineScope
                    val activity = composer.consume(LocalActivity) as MainActivity

                    // The back callback captures both the scope and the entry. It is rebuilt when
                    // either one changes, so it never acts on a stale entry.
                    val vm2 = composer.changedInstance(cs) or composer.changed(backstackEntry)
                    var cached2 = composer.rememberedValue()
                    if (vm2 || cached2 == Composer.Empty) {
                        cached2 = IndexedCallback(9, cs, backstackEntry)
                        composer.updateRememberedValue(cached2)
                    }
                    BackHandler(false, cached2 as () -> Unit, composer, 0, 1)

                    val modifier = Modifier
                        .fillMaxSize()
                        .background((composer.consume(UiTokens.localColors) as ThemeColors).background)
                        .statusBarsPadding()
                    val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val hash = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val localMap = composer.currentCompositionLocalMap
                    val newModifier = ComposedModifierKt.materializeModifier(composer, modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor

                    // Node creation needs an applier, and invalidApplier throws when there is
                    // none.
                    if (composer.applier == null) ComposablesKt.invalidApplier()
                    composer.startReusableNode()
                    // A new node is built only while inserting; on recomposition the existing node
                    // is reused. Each startReusableNode must be paired with the endNode further
                    // down.
                    if (composer.inserting) composer.createNode(constructor) else composer.useNode()

                    val updater = Updater.`constructor-impl`(composer)
                    val setBlock = ComposeHelpers.setNodeProperties(nodeCompanion, updater, policy, updater, localMap)
                    // The property block runs only for a new node or when the stored composite key
                    // hash differs from this pass's hash, which avoids redoing it on every
                    // recomposition.
                    if (updater.inserting || updater.rememberedValue() != hash) {
                        ComposeHelpers.rememberAndApply(setBlock, hash, updater, hash)
                    }
                    Updater.`set-impl`(updater, newModifier, nodeCompanion.SetModifier)

                    ColumnScopeInstance
                    val modifier2 = Modifier.fillMaxWidth()
                    // The list content lambda captures menu, vm1 and activity, so a change to any
                    // of them rebuilds it. Otherwise the remembered lambda is kept and LazyColumn
                    // sees the same instance.
                    val vm3 = composer.changedInstance(menu) or composer.changedInstance(vm1) or composer.changedInstance(activity)
                    var cached3 = composer.rememberedValue()
                    if (vm3 || cached3 == Composer.Empty) {
                        cached3 = ScreenActionLambda(menu, vm1, activity, 11)
                        composer.updateRememberedValue(cached3)
                    }
                    LazyDslKt.LazyColumn(modifier2, null, null, false, null, null, null, false, null, cached3 as (LazyListScope) -> Unit, composer, 6, 510)

                    // Closes the node opened by startReusableNode. The trace end must come after
                    // it so the traced span covers the whole column.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                    Unit
                }
                Unit
            }
            7 -> {
                val ctx = second as CoroutineContext.Element
                // This is a fold step that counts ThreadContextElements. Other elements leave the
                // accumulator as it is.
                if (ctx is ThreadContextElement<*>) {
                    // The accumulator is 0, a single element, or a count. A non-Int accumulator is
                    // the element found first, so it counts as 1.
                    val count = first as? Int ?: 1
                    // Folding from 0: with no thread elements the result is 0, with one it is that
                    // element, with a second it is 2, and with a third it is 3.
                    if (count == 0) {
                        ctx
                    } else {
                        count + 1
                    }
                } else {
                    first
                }
            }
            8 -> {
                val ctx = second as CoroutineContext.Element
                // This fold keeps the first ThreadContextElement it meets. Once the accumulator is
                // non-null, later elements are ignored.
                val outer = first as ThreadContextElement<*>?
                if (outer != null) {
                    outer
                } else if (ctx is ThreadContextElement<*>) {
                    ctx
                } else {
                    null
                }
            }
            9 -> {
                val newContext = second as CoroutineContext.Element
                val state = first as ContextState
                // updateThreadContext installs this element's value on the current thread and
                // returns the previous value, which is needed to restore it later.
                if (newContext is ThreadContextElement<*>) {
                    // Stores the value returned by updateThreadContext next to its element.
                    val oldValue = newContext.updateThreadContext(state.context)
                    val values = state.values
                    val elements = state.elements
                    val index = state.index
                    // The old value and its element are written at the same index, so a restore
                    // step can pair them back up. The arrays must have room for every thread
                    // element in the context, or this throws IndexOutOfBoundsException.
                    values[index] = oldValue
                    state.index = index + 1
                    elements[index] = newContext
                    state
                } else {
                    state
                }
            }
            10 -> {
                val composer = first as Composer
                val intValue = second as Int
                if (!composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
                    composer.skipToGroupEnd()
                    Unit
                } else {
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                        1096619846, intValue, -1,
                        "com.dormedor.shared.feature.discount.ComposableSingletons\$DiscountFsSharedKt.lambda\$1096619846.<anonymous> (DiscountFsShared.kt:206)"
                    )
                    // These are fixed sample values for the shared discount screen; no data is
                    // loaded. The period and price fields match those passed to DiscountUi below.
                    val basketDiscount = BasketDiscount(
                        123, 456, "Тестовая компания",
                        "https://images.example/images/company.jpg", 1742000000, 1500, 1000,
                        "Скидка 33%", 1742000000, 1743000000, 1, false,
                        "Тестовый товар", "https://images.example/images/test.jpg", "93,2,-1574091834", "Экономия 500р"
                    )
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
                    // This slot has no keys, so one c(23) instance is created and reused. That
                    // body casts its argument to Action and returns Unit.
                    var cachedLambda = composer.rememberedValue()
                    if (cachedLambda == Composer.Empty) {
                        cachedLambda = c(23)
                        composer.updateRememberedValue(cachedLambda)
                    }
                    DiscountFsShared(discount, cachedLambda as (Action) -> Unit, composer, 48)
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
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
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                        2095743621, intValue, -1,
                        "com.dormedor.skorolek.ui.ComposableSingletons\$MenuFsKt.lambda\$2095743621.<anonymous> (MenuFs.kt:36)"
                    )
                    CitiesFs(composer, 0)
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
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
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                        -274386294, intValue, -1,
                        "com.dormedor.skorolek.ui.ComposableSingletons\$MenuFsKt.lambda\$-274386294.<anonymous> (MenuFs.kt:75)"
                    )
                    DebugMenu(composer, 0)
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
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
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                        -71025766, intValue, -1,
                        "com.dormedor.skorolek.ui.ComposableSingletons\$NavigationViewKt.lambda\$-71025766.<anonymous> (NavigationView.kt:81)"
                    )
                    ReflectionUtils.render(composer, 0)
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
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
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                        -47369607, intValue, -1,
                        "com.dormedor.skorolek.ui.ComposableSingletons\$NotifRequestModalKt.lambda\$-47369607.<anonymous> (NotifRequestModal.kt:36)"
                    )
                    NotifRequestContent(composer, 0)
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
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
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                        -348469470, intValue, -1,
                        "com.dormedor.shared.feature.menu.ComposableSingletons\$MenuFsSharedKt.lambda\$-348469470.<anonymous> (MenuFsShared.kt:124)"
                    )
                    PointerHandlers.render(composer, 0)
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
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
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                        -1579762013, intValue, -1,
                        "com.dormedor.shared.feature.menu.ComposableSingletons\$MenuFsSharedKt.lambda\$-1579762013.<anonymous> (MenuFsShared.kt:162)"
                    )
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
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
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                        1483912740, intValue, -1,
                        "com.dormedor.shared.feature.menu.ComposableSingletons\$MenuFsSharedKt.lambda\$1483912740.<anonymous> (MenuFsShared.kt:177)"
                    )
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                    Unit
                }
                Unit
            }
            18 -> {
                val str = first as CharSequence
                val idx = second as Int
                // Throws IndexOutOfBoundsException when idx is outside 0 until length.
                str[idx]
            }
            19 -> {
                val data = first as Http2Data
                val idx = second as Int
                // Same bounds rule as case 18, applied to data.text.
                data.text[idx]
            }
            20 -> {
                val int1 = first as Int
                val int2 = second as Int
                AdDisableSq(int1, int2)
            }
            21 -> {
                val int1 = first as Int
                val int2 = second as Int
                CompanyViewSq(int1, int2)
            }
            22 -> {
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
                SearchHistoryItem(query, relevance)
            }
            25 -> {
                val baseClass = first as ClassRef<Any>
                val rawValues = second as List<*>
                // The !! throws NullPointerException when the type arguments cannot be resolved
                // from rawValues, so a failure here is an exception, not a null result.
                val typeArgs = ReflectionUtils.resolveTypeArguments(SerialModules.DEFAULT, rawValues, true)!!
                ReflectionUtils.parametrizedOrNull(baseClass, typeArgs, ListProvider(rawValues, 2))
            }
            26 -> {
                val baseClass = first as ClassRef<Any>
                val rawValues = second as List<*>
                val typeArgs = ReflectionUtils.resolveTypeArguments(SerialModules.DEFAULT, rawValues, true)!!
                val reflectedSerializer: KSerializer? =
                    ReflectionUtils.parametrizedOrNull(baseClass, typeArgs, ListProvider(rawValues, 3))
                // A null serializer stays null; only a found one is made nullable.
                reflectedSerializer?.let { MessageUtils.makeNullable(reflectedSerializer) }
            }
            27 -> {
                val result = first as Boolean
                val element = second as CoroutineContext.Element
                // The accumulator is returned unchanged whatever the element is.
                result
            }
            28 -> {
                val context = first as CoroutineContext
                val element = second as CoroutineContext.Element
                // plus replaces any element already in the context that has the same key, so the
                // later element wins.
                context.plus(element)
            }
            else -> {
                val context = first as CoroutineContext
                val element = second as CoroutineContext.Element
                context.plus(element)
            }
        }
    }
}
