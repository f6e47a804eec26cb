package app.basket.ui

import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cards.BasketBottomBar
import cards.BasketTopBar
import unnamed.ScanListBuilder
import unnamed.StateSetter
import app.ui3.BasketState
import app.ui3.RubricEditViewModel
import ui.DividerBg
import ui.AvmLayouts.HStack
import ui.ThemeColors
import ui.AvmLayouts.VStack
import kotlinx.coroutines.CoroutineScope

// Mode 0 renders the basket screen with its overlays, mode 1 the column with the list.
class BasketSharedContent : (Any?, Any?, Any?) -> Any? {
    val mode: Int
    val expandedState: MutableState<Boolean>
    val loadingState: MutableState<Boolean>
    val onSelect: (Any?) -> Unit
    val basketState: BasketState
    val palette: ThemeColors
    val listState: RubricEditViewModel
    val sheetVisible: MutableState<Boolean>
    val dialogVisible: MutableState<Boolean>
    val actions: CoroutineScope

    constructor(expandedState: MutableState<Boolean>, loadingState: MutableState<Boolean>, onSelect: (Any?) -> Unit, basketState: BasketState, palette: ThemeColors, listState: RubricEditViewModel, sheetVisible: MutableState<Boolean>, dialogVisible: MutableState<Boolean>, actions: CoroutineScope) {
        this.mode = 0
        this.expandedState = expandedState
        this.loadingState = loadingState
        this.onSelect = onSelect
        this.basketState = basketState
        this.palette = palette
        this.listState = listState
        this.sheetVisible = sheetVisible
        this.dialogVisible = dialogVisible
        this.actions = actions
    }

    /**
     * The two constructors differ in parameter types, so the overload picked at construction alone
     * fixes the mode.
     */
    constructor(basketState: BasketState, palette: ThemeColors, onSelect: (Any?) -> Unit, listState: RubricEditViewModel, expandedState: MutableState<Boolean>, loadingState: MutableState<Boolean>, sheetVisible: MutableState<Boolean>, dialogVisible: MutableState<Boolean>, actions: CoroutineScope) {
        this.mode = 1
        this.basketState = basketState
        this.palette = palette
        this.onSelect = onSelect
        this.listState = listState
        this.expandedState = expandedState
        this.loadingState = loadingState
        this.sheetVisible = sheetVisible
        this.dialogVisible = dialogVisible
        this.actions = actions
    }

    override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        when (mode) {
            0 -> {
                val composable = composerArg as Composer
                val i = flagsArg as Int
                if (composable.shouldExecute((i and 0x11) != 16, i and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1785966259, i, (-1), ("com.dormedor.shared.feature.basket.BasketShared.<anonymous>.<anonymous>.<anonymous> (BasketShared.kt:140)"))
                    }
                    // Fills the screen, minus the status bar inset.
                    val modifierStatusBarsPadding = Modifier.fillMaxSize().statusBarsPadding()
                    // The column instance takes the form and loading states, then the sheet and dialog states.
                    val channel = rememberComposableLambda(
                        (-425137631),
                        (true),
                        BasketSharedContent(basketState, palette, onSelect, listState, expandedState, loadingState, sheetVisible, dialogVisible, actions),
                        composable,
                        (54)
                    )
                    VStack(modifierStatusBarsPadding, null, null, channel, composable, (3072), (6))
                    // Each conditional opens a replace group on both branches and closes it
                    // afterwards, so the group structure matches whichever branch runs. All empty
                    // branches share one key.
                    if (expandedState.value) {
                        composable.startReplaceGroup(-321353204)
                        customForm(expandedState, loadingState, composable, (54))
                    } else {
                        composable.startReplaceGroup(-340008849)
                    }
                    composable.endReplaceGroup()
                    if (sheetVisible.value) {
                        composable.startReplaceGroup(-321120797)
                        // This is remembered with no key, so the setter is built once for the
                        // group's lifetime. It keeps the first sheetVisible it saw even if another
                        // state object is passed later.
                        var compositionSingletons = composable.rememberedValue()
                        if (compositionSingletons == Composer.Empty) {
                            compositionSingletons = StateSetter(24, sheetVisible)
                            composable.updateRememberedValue(compositionSingletons)
                        }
                        val clickAction = compositionSingletons as () -> Unit

                        // The selection handler is rebuilt whenever onSelect changes, so the sheet
                        // never holds an outdated callback.
                        val z = composable.changed(onSelect)
                        var rememberedValue2 = composable.rememberedValue()
                        if (z || rememberedValue2 == Composer.Empty) {
                            rememberedValue2 = ScanListBuilder(onSelect, 23)
                            composable.updateRememberedValue(rememberedValue2)
                        }
                        shareFs(clickAction, rememberedValue2 as (Any?) -> Unit, composable, (6))
                    } else {
                        composable.startReplaceGroup(-340008849)
                    }
                    composable.endReplaceGroup()
                    if (dialogVisible.value) {
                        composable.startReplaceGroup(-320884143)
                        // Like the sheet setter, this is built once and keeps the first
                        // dialogVisible it received.
                        var compositionSingletons2 = composable.rememberedValue()
                        if (compositionSingletons2 == Composer.Empty) {
                            compositionSingletons2 = StateSetter(25, dialogVisible)
                            composable.updateRememberedValue(compositionSingletons2)
                        }
                        BasketCustomSortScreen.Content(compositionSingletons2 as () -> Unit, composable, (6))
                    } else {
                        composable.startReplaceGroup(-340008849)
                    }
                    composable.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composable.skipToGroupEnd()
                }
            }

            else -> {
                val columnScope = scopeArg as ColumnScope
                val composable = composerArg as Composer
                var i = flagsArg as Int
                if ((i and 6) == 0) {
                    i = i or (if (composable.changed(columnScope)) 4 else 2)
                }
                if (composable.shouldExecute((i and 0x13) != 18, i and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart((-425137631), i, (-1), ("com.dormedor.shared.feature.basket.BasketShared.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BasketShared.kt:146)"))
                    }
                    // The scroll state is remembered here and handed to both the LazyColumn and
                    // the bottom bar, so both observe the same list position.
                    val lazyListState = rememberLazyListState(0, 0, composable, 0, 3)
                    // headerState starts false and lives as long as this group. The top bar and
                    // DeletionBlock get the same instance.
                    var rememberedValue = composable.rememberedValue()
                    if (rememberedValue == Composer.Empty) {
                        rememberedValue = mutableStateOf(false)
                        composable.updateRememberedValue(rememberedValue)
                    }
                    val headerState = rememberedValue as MutableState<Boolean>
                    val headerModifier = Modifier.padding(top = 16.dp, end = 16.dp)
                    HStack(
                        headerModifier,
                        null,
                        Alignment.CenterVertically,
                        rememberComposableLambda(
                            (-576738711),
                            (true),
                            BasketTopBar(basketState, palette, headerState, expandedState, 9),
                            composable,
                            (54)
                        ),
                        composable,
                        (3126),
                        (4)
                    )
                    DeletionBlock.Content(
                        headerState,
                        basketState.sections,
                        fadeIn() + expandVertically(spring(stiffness = 1500f)),
                        composable,
                        (390),
                        (0)
                    )
                    DividerBg(false, Modifier.padding(top = 12.dp), composable, (6), (2))
                    // weight(1f) needs the column scope. The list takes whatever height remains
                    // after the header, both dividers and the 54dp bottom bar.
                    val listModifier = with(columnScope) { Modifier.weight(1f) }
                    // The content is rebuilt when basketState or listState is a different
                    // instance, or when palette or onSelect changed. loadingState, sheetVisible
                    // and dialogVisible are not checked, so the content keeps the state objects
                    // from its last rebuild.
                    val changed = composable.changedInstance(basketState) or composable.changed(palette) or
                        composable.changed(onSelect) or composable.changedInstance(listState)
                    var listContent = composable.rememberedValue()
                    if (changed || listContent == Composer.Empty) {
                        listContent = BasketListContent(basketState, palette, onSelect, listState, loadingState, sheetVisible, dialogVisible, 0)
                        composable.updateRememberedValue(listContent)
                    }
                    LazyColumn(
                        listModifier, lazyListState, null, false, null, null, null, false, null,
                        listContent as (LazyListScope) -> Unit, composable, (0), (508)
                    )
                    DividerBg(false, null, composable, (0), (3))
                    HStack(
                        Modifier.height(54.dp),
                        null,
                        Alignment.CenterVertically,
                        rememberComposableLambda(
                            1615411218,
                            (true),
                            BasketBottomBar(palette, onSelect, basketState, actions, lazyListState, 8),
                            composable,
                            (54)
                        ),
                        composable,
                        (3126),
                        (4)
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composable.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
