/*
 * Builds the basket screen: a full-size column inset below the status bar, holding a header row,
 * the deletion block, a divider, the item list, another divider and a 54dp bottom bar, plus up to
 * three overlays driven by MutableState flags. Mode 0 draws the outer screen and creates a mode 1
 * instance for the column. It passes the same nine values in a swapped order, so the state fields
 * mean different things in each mode. The list's scroll state is created in mode 1 and shared by
 * the LazyColumn and BasketBottomBar.
 */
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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.composeContent
import app.ui3.BasketPayload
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
    /**
     * Fixed by whichever constructor is used: 0 for the outer screen, 1 for the column.
     */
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

    /**
     * The mode 0 constructor. The mode 1 constructor below takes basketState first and lists the
     * states in another order.
     */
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
                    val modifierStatusBarsPadding = Modifier.fillMaxSize().statusBarsPadding()
                    // The column instance takes the sheet and dialog states first, then the form and loading states.
                    composable.composeContent {
                    VStack(modifierStatusBarsPadding) {
                        BasketSharedContent(basketState, palette, onSelect, listState, sheetVisible, dialogVisible, expandedState, loadingState, actions)
                            .invoke(this, currentComposer, 0)
                    }
                    // The overlays follow the column in this order: form, share sheet, sort
                    // screen. Each is composed only while its flag is true, and hiding it drops
                    // the values it remembered.
                    if (expandedState.value) {
                        // loadingState holds the item the form edits.
                        customForm(expandedState, loadingState as MutableState<BasketPayload?>)
                    }
                    if (sheetVisible.value) {
                        // remember has no key, so the close action keeps the sheetVisible object
                        // it got when the sheet was last shown. A flag that goes false and then
                        // true again creates a new one.
                        val clickAction = remember { StateSetter(24, sheetVisible) } as () -> Unit

                        // The selection handler is rebuilt whenever onSelect changes, so the sheet
                        // never holds an outdated callback.
                        // The picker hands back the text to share; it leaves the screen as a Share action.
                        val rememberedValue2 = remember(onSelect) { { text: Any? -> onSelect(Share(text as String)) } }
                        BasketShareFs(clickAction, rememberedValue2)
                    }
                    if (dialogVisible.value) {
                        // Same pattern as the sheet: the action is made once each time the sort
                        // screen is shown, then cast to a no-argument lambda for
                        // BasketCustomSortVm.
                        val compositionSingletons2 = remember { StateSetter(25, dialogVisible) }
                        BasketCustomSortVm(compositionSingletons2 as () -> Unit)
                    }
                    }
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
                // Flags 0 from mode 0 leave bits 0x6 empty, so the composer is asked about the
                // ColumnScope and i becomes 4 if it changed or 2 if not.
                if ((i and 6) == 0) {
                    i = i or (if (composable.changed(columnScope)) 4 else 2)
                }
                // With i = 2, 2 and 0x13 is 2, not 18, so the column is composed. A skip is
                // possible only when exactly the bits 0x10 and 0x2 are set among 0x13.
                if (composable.shouldExecute((i and 0x13) != 18, i and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart((-425137631), i, (-1), ("com.dormedor.shared.feature.basket.BasketShared.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BasketShared.kt:146)"))
                    }
                    composable.composeContent {
                    // Remembered here so that the same scroll state object goes to both the
                    // LazyColumn and BasketBottomBar and survives recomposition.
                    val lazyListState = rememberLazyListState()
                    // Starts false, and the same object is given to BasketTopBar and
                    // DeletionBlockView, so both read one value.
                    val headerState = remember { mutableStateOf(false) }
                    val headerModifier = Modifier.padding(top = 16.dp, end = 16.dp)
                    // In this mode expandedState holds the share sheet flag (see the mode 0 call).
                    HStack(headerModifier, verticalAlignment = Alignment.CenterVertically) {
                        BasketTopBar(palette, headerState, expandedState)
                    }
                    // Unlike the header slot's call, this one passes an enter transition: a fade
                    // combined with a vertical expand on a spring of stiffness 1500f.
                    DeletionBlockView(
                        headerState,
                        basketState.sections,
                        fadeIn() + expandVertically(spring(stiffness = 1500f))
                    )
                    DividerBg(false, Modifier.padding(top = 12.dp))
                    // weight(1f) needs the ColumnScope. It lets the list fill the height left
                    // after the header, the dividers and the 54dp bar.
                    val listModifier = with(columnScope) { Modifier.weight(1f) }
                    // The content is rebuilt when basketState or listState is a different
                    // instance, or when palette or onSelect changed. loadingState, sheetVisible
                    // and dialogVisible are not checked, so the content keeps the state objects
                    // from its last rebuild.
                    // Here loadingState, sheetVisible and dialogVisible hold the sort screen flag,
                    // the form flag and the form's item.
                    val listContent = remember(basketState, palette, onSelect, listState) {
                        ShareLambda(basketState, palette, onSelect, listState, loadingState, sheetVisible, dialogVisible, 0)
                    }
                    // The remembered ShareLambda is invoked on the LazyListScope to add the list's
                    // items.
                    LazyColumn(listModifier, lazyListState) { listContent(this) }
                    DividerBg(false)
                    HStack(Modifier.height(54.dp), verticalAlignment = Alignment.CenterVertically) {
                        // The bottom bar receives the coroutine scope from mode 0 and the list
                        // state created above.
                        BasketBottomBar(onSelect, basketState, actions, palette, lazyListState)
                    }
                    }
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
