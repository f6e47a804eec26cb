/*
 * Implements one two-argument callable that packs several unrelated jobs behind an integer
 * selector: three layout or pointer helpers and a set of composable bodies for confirmation,
 * modal, rubric, search, section, banner and add-card screens. Each instance captures three values
 * at construction, and invoke casts them, together with its two call-time arguments, to the types
 * the chosen branch expects. The composable branches follow Compose's runtime protocol directly:
 * they remember callbacks and state in positional slots, open and close layout nodes by hand, and
 * return Unit. A branch's slot reads, node starts and node ends must stay in the same order and
 * count on every composition.
 */
package androidx.compose.foundation.lazy.staggeredgrid

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.internal.a_2
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material.Text
import androidx.compose.material3.Text as Material3Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import banner.HalvaBannerData
import bonus.AddCustomCardViews
import callbacks.QueryChangeLambda
import app.report.AddCardData
import cards.CardCatalog
import confirmation.DeleteHandler
import confirmation.DeleteLambda
import events.EventDispatcher
import actions.DiscountViewsKt
import raldavia.BannerParts
import raldavia.InfoDialogKt
import image.RemoteImageKt
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import lambdas.CaptureLambda
import app.screens.SheetHost as LayoutState
import app.screens.ListProvider
import layout.ModalDismissLambda
import app.screens.ModalEntry
import app.discount.MyRubricsItem
import app.discount.SearchTab
import pager.PagerBackLambda
import rubrics.RubricsContent
import rubrics.RubricsStateLambda
import screens.Screen
import search.FilterModalKt
import search.ItemEventLambda
import search.OpenModalLambda
import search.SearchActionLambda
import search.SearchFieldKt
import search.SelectionLambda
import search.SuggestionsEffect
import search.SuggestionsPanelKt
import app.lansatec.CollectSectionFlow
import app.lansatec.ScrollToSection
import sections.SectionsContent
import time.ActionButtonKt
import ui.AvmLayouts
import ui.DiscountsSortModal
import ui.DividerBgKt
import ui.ModalComponents
import ui.UiTokens
import unnamed.ComposeHelpersKt
import unnamed.ContentRenderer
import unnamed.EventCallbackLambda
import unnamed.ScreenActionLambda
import unnamed.SubmitLambda
import app.ui3.RubricsState
import viewmodel.RubricsViewModel
import app.ui3.SearchState
import app.ui3.SearchViewModel

/**
 * The selector and the three captured values must agree: a value whose type does not fit the
 * branch that b_4 picks fails with ClassCastException only when invoke runs, not when the instance
 * is built.
 */
class b(
    @JvmField val c_3: Any?,
    @JvmField val d: Any?,
    @JvmField val e_3: Any?,
    @JvmField val b_4: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Generic casts such as MutableState<Boolean> or function types cannot be checked at runtime,
     * so a wrong element or parameter type only fails later, where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Selectors 0 to 8 each have their own branch, and every other value, negatives included,
        // reaches the add-card branch at the end.
        return when (b_4) {
            // Captured padding, cell spec and horizontal arrangement are combined with the Density
            // and Constraints passed at call time, and the callee's result is returned unchanged.
            0 -> LazyStaggeredGridDslKt.c(
                c_3 as PaddingValues,
                d as StaggeredGridCells,
                e_3 as Arrangement.Horizontal,
                p1 as Density,
                p2 as Constraints,
            )
            // Same shape as selector 0, except that the third captured value is cast to a vertical
            // arrangement.
            1 -> LazyStaggeredGridDslKt.b(
                c_3 as PaddingValues,
                d as StaggeredGridCells,
                e_3 as Arrangement.Vertical,
                p1 as Density,
                p2 as Constraints,
            )
            // The two ObjectRef captures are mutable boxes, so anything the callee writes into
            // them can be seen by other code that holds the same refs.
            2 -> TextFieldSelectionState.g(
                c_3 as Ref.ObjectRef<*>,
                d as TextFieldSelectionState,
                e_3 as Ref.ObjectRef<*>,
                p1 as PointerInputChange,
                p2 as Offset,
            )
            // Confirmation actions row: a light cancel text that dismisses the modal entry,
            // followed by an accent delete button that passes the entry to the delete handler.
            3 -> {
                val modalEntry = c_3 as ModalEntry
                val colors = d as ui.ThemeColors
                val deleteHandler = e_3 as DeleteHandler
                val composer = p1 as Composer
                val changed = p2 as Int
                // When the composer reports that no work is needed, skipToGroupEnd keeps what was
                // emitted before, so nothing in this block runs on every recomposition.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        // Every traceEventStart on this path is matched by traceEventEnd below,
                        // inside the same executed branch.
                        traceEventStart(1480240117, changed, -1, "com.example.app.ui.Layout.showConfirmation.<anonymous>.<anonymous>.<anonymous> (Layout.kt:208)")
                    }
                    // The same 4dp value serves as the outer end gap and as the inner vertical
                    // padding of the cancel text.
                    val smallGap = 4f
                    // Because padding comes before clip and clickable, the 4dp end gap stays
                    // outside the tappable pill.
                    val cancelModifier = Modifier.padding(end = smallGap.dp).clip(UiTokens.pillShape)
                    // changed compares by equality, so the dismiss lambda is rebuilt only when a
                    // non-equal entry arrives; otherwise the same instance is reused and clickable
                    // gets a stable callback.
                    val entryChanged = composer.changed(modalEntry)
                    var onCancel = composer.rememberedValue()
                    if (entryChanged || onCancel === Composer.Empty) {
                        onCancel = ModalDismissLambda(modalEntry, 2)
                        composer.updateRememberedValue(onCancel)
                    }
                    // Inner padding sits inside the clickable, so the touch area is wider than the
                    // text; for example, a 40dp wide label gives a 60dp tappable width.
                    val cancelTextModifier = cancelModifier
                        .clickable(onClick = onCancel as () -> Unit)
                        .padding(horizontal = 10.dp, vertical = smallGap.dp)
                    Text(
                        text = "Отмена",
                        modifier = cancelTextModifier,
                        color = colors.secondaryText,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Light,
                    )
                    val deleteColor = colors.accent
                    // A non-short-circuit or is used so that both changed calls run on every pass;
                    // each call uses up a slot, and skipping one would shift every later slot
                    // read.
                    val targetsChanged = composer.changed(deleteHandler) or composer.changed(modalEntry)
                    var onDelete = composer.rememberedValue()
                    if (targetsChanged || onDelete === Composer.Empty) {
                        // The delete callback captures both the handler and the entry, so it is
                        // rebuilt when either of them changes.
                        onDelete = DeleteLambda(13, deleteHandler, modalEntry)
                        composer.updateRememberedValue(onDelete)
                    }
                    // The button gets the remembered callback, so a recomposition with the same
                    // inputs does not hand it a new lambda.
                    ActionButtonKt.ActionButton("Удалить", deleteColor, onDelete as () -> Unit, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipped bodies leave the previously emitted text and button in place.
                    composer.skipToGroupEnd()
                }
                // Every composable branch returns Unit, whatever its body did.
                Unit
            }
            // Wraps the captured screen content in a modal container, passing the layout state and
            // keyboard controller on to the inner renderer.
            4 -> {
                val screenContent = c_3 as (Any?, Any?) -> Any?
                val layoutState = d as LayoutState
                val keyboardController = e_3 as SoftwareKeyboardController
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1365145516, changed, -1, "com.example.app.ui.Layout__View.<anonymous> (Layout.kt:274)")
                    }
                    // rememberComposableLambda keeps a single lambda instance across
                    // recompositions and updates what it captures, so the container is not handed
                    // a new content lambda each time.
                    ModalComponents.ModalContainer(
                        null,
                        null,
                        rememberComposableLambda(2140767159, true, ContentRenderer(screenContent, layoutState, keyboardController, 5), composer, 54),
                        composer,
                        3072,
                        7,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Rubrics screen: creates or restores a view model and state for the item, then shows
            // them in a full-screen scaffold together with the two captured actions.
            5 -> {
                val rubricsItem = c_3 as MyRubricsItem
                val primaryAction = d as () -> Unit
                val secondaryAction = e_3 as () -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-2005218043, changed, -1, "com.example.shared.feature.rubricks.MyRubricsConfigShared.<anonymous>.<anonymous> (MyRubricsConfigShared.kt:53)")
                    }
                    // Reading the composition local subscribes this scope, so a theme change
                    // recomposes the branch.
                    val colors = composer.consume(UiTokens.localColors)
                    // changedInstance compares by reference, so an equal but newly allocated item
                    // still rebuilds the state factory.
                    val itemChanged = composer.changedInstance(rubricsItem)
                    var stateFactory = composer.rememberedValue()
                    if (itemChanged || stateFactory === Composer.Empty) {
                        stateFactory = RubricsStateLambda(rubricsItem, 0)
                        composer.updateRememberedValue(stateFactory)
                    }
                    // The helper returns a pair: first the view model, then its state, which is
                    // cast to the concrete types below.
                    val viewModelAndState = ModalComponents.rememberViewModelState(rubricsItem, stateFactory as () -> Any?, composer, 0, 6)
                    val viewModel = viewModelAndState.first as RubricsViewModel
                    val rubricsState = viewModelAndState.second as RubricsState
                    // Background is applied before statusBarsPadding, so the colour also fills the
                    // status-bar area, while the content begins 4dp below the inset.
                    ModalComponents.ScreenScaffold(
                        Modifier.fillMaxSize().background(colors.background).statusBarsPadding().padding(top = 4.dp),
                        null,
                        null,
                        rememberComposableLambda(399353047, true, RubricsContent(rubricsState, colors, viewModel, primaryAction, secondaryAction), composer, 54),
                        composer,
                        3072,
                        6,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Search screen: sort and filter fields, a divider and the results feed, with a
            // suggestions overlay and search panel at the bottom, plus sort and filter modals that
            // are opened through remembered flags.
            6 -> {
                val query = c_3 as String
                val initialItems = d as List<*>
                val onEvent = e_3 as (Any?) -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(247045919, changed, -1, "com.example.shared.feature.search.SearchShared.<anonymous> (SearchShared.kt:45)")
                    }
                    // The query is compared by equality and the initial list by reference; or runs
                    // both calls so the slot order stays fixed.
                    val inputsChanged = composer.changed(query) or composer.changedInstance(initialItems)
                    var stateFactory = composer.rememberedValue()
                    if (inputsChanged || stateFactory === Composer.Empty) {
                        stateFactory = CaptureLambda(4, query, initialItems)
                        composer.updateRememberedValue(stateFactory)
                    }
                    // Unlike the rubrics branch, no key object is passed here, so the pair depends
                    // only on the factory and on what the helper does with it.
                    val viewModelAndState = ModalComponents.rememberViewModelState(null, stateFactory as () -> Any?, composer, 0, 7)
                    val viewModel = viewModelAndState.first as SearchViewModel
                    val searchState = viewModelAndState.second as SearchState
                    // These remembered slots have no keys, so each state holder is created once
                    // and kept while this composable stays at this position; their read order must
                    // not change.
                    var sortModalSlot = composer.rememberedValue()
                    if (sortModalSlot === Composer.Empty) {
                        sortModalSlot = mutableStateOf(false)
                        composer.updateRememberedValue(sortModalSlot)
                    }
                    val sortModalVisible = sortModalSlot as MutableState<Boolean>
                    var filterModalSlot = composer.rememberedValue()
                    if (filterModalSlot === Composer.Empty) {
                        filterModalSlot = mutableStateOf(false)
                        composer.updateRememberedValue(filterModalSlot)
                    }
                    val filterModalVisible = filterModalSlot as MutableState<Boolean>
                    val suggestions = searchState.suggestions
                    val focusManager = composer.consume(LocalFocusManager)
                    var queryTextSlot = composer.rememberedValue()
                    if (queryTextSlot === Composer.Empty) {
                        queryTextSlot = mutableStateOf("")
                        composer.updateRememberedValue(queryTextSlot)
                    }
                    val queryText = queryTextSlot as MutableState<String>
                    var refreshFlagSlot = composer.rememberedValue()
                    if (refreshFlagSlot === Composer.Empty) {
                        refreshFlagSlot = mutableStateOf(false)
                        composer.updateRememberedValue(refreshFlagSlot)
                    }
                    // Reading value subscribes this scope, so flipping the flag recomposes the
                    // branch and changes the effect key below.
                    val refreshFlag = (refreshFlagSlot as MutableState<Boolean>).value
                    // The effect block is rebuilt when the suggestions list instance, the flag or
                    // the view model instance changes.
                    val effectKeysChanged = composer.changedInstance(suggestions) or composer.changed(refreshFlag) or
                        composer.changedInstance(viewModel)
                    var suggestionsEffect = composer.rememberedValue()
                    if (effectKeysChanged || suggestionsEffect === Composer.Empty) {
                        suggestionsEffect = SuggestionsEffect(suggestions, refreshFlag, viewModel, queryText, null)
                        composer.updateRememberedValue(suggestionsEffect)
                    }
                    // LaunchedEffect restarts only when refreshFlag changes; a block rebuilt for
                    // new suggestions or a new view model is not relaunched while the key stays
                    // the same.
                    LaunchedEffect(refreshFlag, suggestionsEffect as suspend CoroutineScope.() -> Unit)
                    // The list state is remembered outside the suggestions branch, so it outlives
                    // that branch and keeps its scroll position while suggestions go empty and
                    // come back.
                    val listState = rememberLazyListState()

                    // Screen column
                    val screenModifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding().imePadding()
                        .background(composer.consume(UiTokens.localColors).background)
                    // Each layout node here follows the same sequence: take the key hash, locals
                    // and materialized modifier, start a reusable node, create or reuse it, then
                    // set policy, locals, hash and modifier; a matching endNode must come later.
                    val screenPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val screenKeyHash = composer.compositeKeyHashCode.hashCode()
                    val screenLocals = composer.currentCompositionLocalMap
                    val screenMaterialized = composer.materializeModifier(screenModifier)
                    val screenConstructor = ComposeUiNode.Constructor
                    // Nodes cannot be emitted without an applier, so this fails early rather than
                    // building a broken tree.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // On first composition the node is created; on later passes the existing node
                    // is reused in place.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(screenConstructor)
                    } else {
                        composer.useNode()
                    }
                    // Sets the measure policy and composition locals on the node and returns the
                    // setter that the key-hash step below uses.
                    val screenKeyHashSetter = ComposeHelpersKt.applyMeasurePolicy(ComposeUiNode.Companion, composer, screenPolicy, composer, screenLocals)
                    // The hash is written only on insert or when the stored value differs, which
                    // avoids redundant node updates.
                    if (composer.inserting || composer.rememberedValue() != screenKeyHash) {
                        ComposeHelpersKt.applyCompositeKeyHash(screenKeyHashSetter, screenKeyHash, composer, screenKeyHash)
                    }
                    // The modifier is set last, after policy and locals are already on the node.
                    Updater<ComposeUiNode>(composer).set(screenMaterialized, ComposeUiNode.SetModifier)

                    // Content box
                    val contentModifier = with(ColumnScopeInstance) { Modifier.weight(1f) }
                    // Children start at the top-left, and min constraints are not passed down to
                    // them.
                    val contentPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val contentKeyHash = composer.compositeKeyHashCode.hashCode()
                    val contentLocals = composer.currentCompositionLocalMap
                    val contentMaterialized = composer.materializeModifier(contentModifier)
                    val contentConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(contentConstructor)
                    } else {
                        composer.useNode()
                    }
                    val contentKeyHashSetter = ComposeHelpersKt.applyMeasurePolicy(ComposeUiNode.Companion, composer, contentPolicy, composer, contentLocals)
                    if (composer.inserting || composer.rememberedValue() != contentKeyHash) {
                        ComposeHelpersKt.applyCompositeKeyHash(contentKeyHashSetter, contentKeyHash, composer, contentKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(contentMaterialized, ComposeUiNode.SetModifier)

                    // Fields and feed column
                    val fieldsPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val fieldsKeyHash = composer.compositeKeyHashCode.hashCode()
                    val fieldsLocals = composer.currentCompositionLocalMap
                    val fieldsMaterialized = composer.materializeModifier(Modifier)
                    val fieldsConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(fieldsConstructor)
                    } else {
                        composer.useNode()
                    }
                    val fieldsKeyHashSetter = ComposeHelpersKt.applyMeasurePolicy(ComposeUiNode.Companion, composer, fieldsPolicy, composer, fieldsLocals)
                    if (composer.inserting || composer.rememberedValue() != fieldsKeyHash) {
                        ComposeHelpersKt.applyCompositeKeyHash(fieldsKeyHashSetter, fieldsKeyHash, composer, fieldsKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(fieldsMaterialized, ComposeUiNode.SetModifier)
                    val sortTitle = searchState.sortTitle
                    val sortSelected = searchState.sortSelected
                    val sortEnabled = searchState.sortEnabled
                    val sortLabel = searchState.sortLabel
                    // The 8dp gap is used as top padding for both fields.
                    val fieldGap = 8f
                    val topGap = fieldGap.dp
                    val horizontalPadding = ModalComponents.horizontalPadding
                    // Only the sort field gets the start inset; the filter field below has top
                    // padding alone.
                    val sortFieldModifier = Modifier.padding(start = horizontalPadding, top = topGap)
                    // Reset callbacks are keyed on the view model by reference and rebuilt only
                    // when a new instance arrives.
                    val sortResetChanged = composer.changedInstance(viewModel)
                    var onSortReset = composer.rememberedValue()
                    if (sortResetChanged || onSortReset === Composer.Empty) {
                        onSortReset = SearchActionLambda(viewModel, 0)
                        composer.updateRememberedValue(onSortReset)
                    }
                    // Open callbacks are keyed on the focus manager only; the visibility state
                    // they flip was remembered without keys and stays the same object.
                    val sortOpenChanged = composer.changedInstance(focusManager)
                    var onSortOpen = composer.rememberedValue()
                    if (sortOpenChanged || onSortOpen === Composer.Empty) {
                        onSortOpen = OpenModalLambda(focusManager, sortModalVisible, 0)
                        composer.updateRememberedValue(onSortOpen)
                    }
                    // The sort field has no subtitle, so null is passed in its place.
                    SearchFieldKt.SearchField(sortTitle, null, sortSelected, onSortReset as () -> Unit, onSortOpen as () -> Unit, sortEnabled, sortLabel, sortFieldModifier, composer, 0, 2)
                    val filterTitle = searchState.filterTitle
                    val filterSubtitle = searchState.filterSubtitle
                    val filterSelected = searchState.filterSelected
                    val filterEnabled = searchState.filterEnabled
                    val filterLabel = searchState.filterLabel
                    val filterFieldModifier = Modifier.padding(top = fieldGap.dp)
                    val filterResetChanged = composer.changedInstance(viewModel)
                    var onFilterReset = composer.rememberedValue()
                    if (filterResetChanged || onFilterReset === Composer.Empty) {
                        onFilterReset = SearchActionLambda(viewModel, 1)
                        composer.updateRememberedValue(onFilterReset)
                    }
                    val filterOpenChanged = composer.changedInstance(focusManager)
                    var onFilterOpen = composer.rememberedValue()
                    if (filterOpenChanged || onFilterOpen === Composer.Empty) {
                        onFilterOpen = OpenModalLambda(focusManager, filterModalVisible, 1)
                        composer.updateRememberedValue(onFilterOpen)
                    }
                    SearchFieldKt.SearchField(filterTitle, filterSubtitle, filterSelected, onFilterReset as () -> Unit, onFilterOpen as () -> Unit, filterEnabled, filterLabel, filterFieldModifier, composer, 12582912, 0)
                    // The divider sits 12dp below the filter field and shares the fields' start
                    // inset.
                    DividerBgKt.DividerBg(false, Modifier.padding(top = 12.dp).padding(start = horizontalPadding), composer, 6, 2)
                    val pagedItems = searchState.items
                    // The feed always gets the fixed search tab and screen values, whatever the
                    // state holds.
                    val tab = SearchTab.Search
                    val screen = Screen.SEARCH
                    // The four event callbacks and the pair callback each take their own slot and
                    // are keyed on onEvent by equality, so all five are rebuilt together when
                    // onEvent changes.
                    val firstCallbackChanged = composer.changed(onEvent)
                    var firstFeedCallback = composer.rememberedValue()
                    if (firstCallbackChanged || firstFeedCallback === Composer.Empty) {
                        firstFeedCallback = EventCallbackLambda(onEvent, 5)
                        composer.updateRememberedValue(firstFeedCallback)
                    }
                    val secondCallbackChanged = composer.changed(onEvent)
                    var secondFeedCallback = composer.rememberedValue()
                    if (secondCallbackChanged || secondFeedCallback === Composer.Empty) {
                        secondFeedCallback = EventCallbackLambda(onEvent, 6)
                        composer.updateRememberedValue(secondFeedCallback)
                    }
                    val pairCallbackChanged = composer.changed(onEvent)
                    var feedPairCallback = composer.rememberedValue()
                    if (pairCallbackChanged || feedPairCallback === Composer.Empty) {
                        feedPairCallback = ItemEventLambda(onEvent, 0)
                        composer.updateRememberedValue(feedPairCallback)
                    }
                    val thirdCallbackChanged = composer.changed(onEvent)
                    var thirdFeedCallback = composer.rememberedValue()
                    if (thirdCallbackChanged || thirdFeedCallback === Composer.Empty) {
                        thirdFeedCallback = EventCallbackLambda(onEvent, 7)
                        composer.updateRememberedValue(thirdFeedCallback)
                    }
                    val fourthCallbackChanged = composer.changed(onEvent)
                    var fourthFeedCallback = composer.rememberedValue()
                    if (fourthCallbackChanged || fourthFeedCallback === Composer.Empty) {
                        fourthFeedCallback = EventCallbackLambda(onEvent, 8)
                        composer.updateRememberedValue(fourthFeedCallback)
                    }
                    // The feed gets the paged items and the five remembered callbacks; its final
                    // optional argument is null.
                    DiscountViewsKt.DiscountsFeed(
                        screen,
                        tab,
                        Modifier,
                        pagedItems,
                        firstFeedCallback as (Any?) -> Unit,
                        secondFeedCallback as (Any?) -> Unit,
                        feedPairCallback as (Any?, Any?) -> Any?,
                        thirdFeedCallback as (Any?) -> Unit,
                        fourthFeedCallback as (Any?) -> Unit,
                        null,
                        composer,
                        438,
                        512,
                    )
                    // Closes only the fields column; the content box is still open, so the overlay
                    // column below becomes its sibling inside the box.
                    composer.endNode()

                    // Bottom overlay column
                    val overlayModifier = with(BoxScopeInstance) { Modifier.align(Alignment.BottomCenter) }
                    val overlayPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val overlayKeyHash = composer.compositeKeyHashCode.hashCode()
                    val overlayLocals = composer.currentCompositionLocalMap
                    val overlayMaterialized = composer.materializeModifier(overlayModifier)
                    val overlayConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(overlayConstructor)
                    } else {
                        composer.useNode()
                    }
                    val overlayKeyHashSetter = ComposeHelpersKt.applyMeasurePolicy(ComposeUiNode.Companion, composer, overlayPolicy, composer, overlayLocals)
                    if (composer.inserting || composer.rememberedValue() != overlayKeyHash) {
                        ComposeHelpersKt.applyCompositeKeyHash(overlayKeyHashSetter, overlayKeyHash, composer, overlayKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(overlayMaterialized, ComposeUiNode.SetModifier)
                    // A replace group with its own key wraps each side of the branch, so remembers
                    // inside it do not shift the slots read after it when suggestions go empty or
                    // non-empty.
                    if (!suggestions.isEmpty()) {
                        composer.startReplaceGroup(530740261)
                        // A scrim in the overlay colour at 30% alpha covers the space above the
                        // suggestions.
                        val scrimModifier = Modifier.fillMaxSize()
                            .background(composer.consume(UiTokens.localColors).overlay.copy(alpha = 0.3f))
                        val scrimClickChanged = composer.changedInstance(viewModel)
                        var onScrimClick = composer.rememberedValue()
                        if (scrimClickChanged || onScrimClick === Composer.Empty) {
                            onScrimClick = SearchActionLambda(viewModel, 2)
                            composer.updateRememberedValue(onScrimClick)
                        }
                        // clickable comes before weight, so a tap anywhere on the weighted scrim
                        // area calls the view model action.
                        val suggestionsModifier = with(ColumnScopeInstance) {
                            scrimModifier.clickable(onClick = onScrimClick as () -> Unit).weight(1f)
                        }
                        // Bottom arrangement packs the suggestion items against the panel below
                        // them instead of at the top of the list.
                        val bottom = Arrangement.Bottom
                        // queryText is not a key because it was remembered once and stays the same
                        // object.
                        val listContentChanged = composer.changedInstance(suggestions) or composer.changedInstance(viewModel) or
                            composer.changedInstance(focusManager) or composer.changed(onEvent)
                        var listContent = composer.rememberedValue()
                        if (listContentChanged || listContent === Composer.Empty) {
                            listContent = a_2(suggestions, viewModel, focusManager, onEvent, queryText, 1)
                            composer.updateRememberedValue(listContent)
                        }
                        LazyColumn(
                            modifier = suggestionsModifier,
                            state = listState,
                            verticalArrangement = bottom,
                            content = listContent as LazyListScope.() -> Unit,
                        )
                    } else {
                        // The empty branch still opens a group, so endReplaceGroup below stays
                        // balanced on both paths.
                        composer.startReplaceGroup(524748364)
                    }
                    composer.endReplaceGroup()
                    // Reading the query value subscribes this scope, so typing recomposes the
                    // panel with the new text.
                    val queryValue = queryText.value
                    val searchQuery = viewModel.searchQuery
                    val placeholder = searchState.placeholder
                    val panelEventChanged = composer.changed(onEvent)
                    var onPanelEvent = composer.rememberedValue()
                    if (panelEventChanged || onPanelEvent === Composer.Empty) {
                        // The panel callbacks follow the same scheme as before: those that use
                        // onEvent are keyed by equality, and those that use the view model or
                        // focus manager by reference.
                        onPanelEvent = EventDispatcher(onEvent, 6)
                        composer.updateRememberedValue(onPanelEvent)
                    }
                    val panelActionChanged = composer.changedInstance(viewModel)
                    var onPanelAction = composer.rememberedValue()
                    if (panelActionChanged || onPanelAction === Composer.Empty) {
                        onPanelAction = SearchActionLambda(viewModel, 3)
                        composer.updateRememberedValue(onPanelAction)
                    }
                    val queryChangeChanged = composer.changedInstance(viewModel)
                    var onQueryChange = composer.rememberedValue()
                    if (queryChangeChanged || onQueryChange === Composer.Empty) {
                        onQueryChange = QueryChangeLambda(6, viewModel, queryText)
                        composer.updateRememberedValue(onQueryChange)
                    }
                    val submitChanged = composer.changedInstance(viewModel) or composer.changedInstance(focusManager)
                    var onSubmit = composer.rememberedValue()
                    if (submitChanged || onSubmit === Composer.Empty) {
                        onSubmit = SubmitLambda(viewModel, focusManager, queryText, 16)
                        composer.updateRememberedValue(onSubmit)
                    }
                    // The panel is emitted after the suggestions, so it sits at the bottom of the
                    // overlay column whether or not suggestions are shown.
                    SuggestionsPanelKt.SuggestionsPanel(
                        suggestions,
                        queryValue,
                        searchQuery,
                        placeholder,
                        onPanelEvent as () -> Unit,
                        onPanelAction as () -> Unit,
                        onQueryChange as (Any?) -> Unit,
                        onSubmit as (Any?) -> Unit,
                        composer,
                        0,
                    )
                    // Closes the overlay column, then the content box, then the screen column, in
                    // reverse order of opening; removing one would leave the node tree unbalanced.
                    composer.endNode()
                    composer.endNode()
                    composer.endNode()
                    // Modals are emitted after the screen column has closed, so they are its
                    // siblings in the parent and not children of the layout.
                    if (filterModalVisible.value) {
                        composer.startReplaceGroup(-1821986904)
                        val selectedFilters = searchState.selectedFilters
                        val filterSelectChanged = composer.changedInstance(viewModel)
                        var onFilterSelect = composer.rememberedValue()
                        if (filterSelectChanged || onFilterSelect === Composer.Empty) {
                            onFilterSelect = SelectionLambda(viewModel, 1)
                            composer.updateRememberedValue(onFilterSelect)
                        }
                        // The dismiss callback has no keys because it only captures the remembered
                        // flag, which never changes identity.
                        var onFilterDismiss = composer.rememberedValue()
                        if (onFilterDismiss === Composer.Empty) {
                            onFilterDismiss = ScreenActionLambda(6, filterModalVisible)
                            composer.updateRememberedValue(onFilterDismiss)
                        }
                        FilterModalKt.FilterModal(selectedFilters, onFilterSelect as (Any?) -> Unit, onFilterDismiss as () -> Unit, composer, 384)
                    } else {
                        composer.startReplaceGroup(-1830870109)
                    }
                    composer.endReplaceGroup()
                    // The two flags are independent; when both are true, the filter modal is
                    // emitted first and the sort modal after it.
                    if (sortModalVisible.value) {
                        composer.startReplaceGroup(-1821737540)
                        val sortItem = searchState.sortItem
                        val sortSelectChanged = composer.changedInstance(viewModel)
                        var onSortSelect = composer.rememberedValue()
                        if (sortSelectChanged || onSortSelect === Composer.Empty) {
                            onSortSelect = SelectionLambda(viewModel, 0)
                            composer.updateRememberedValue(onSortSelect)
                        }
                        var onSortDismiss = composer.rememberedValue()
                        if (onSortDismiss === Composer.Empty) {
                            onSortDismiss = ScreenActionLambda(7, sortModalVisible)
                            composer.updateRememberedValue(onSortDismiss)
                        }
                        DiscountsSortModal.SortModal(sortItem, onSortSelect as (Any?) -> Unit, onSortDismiss as () -> Unit, composer, 384)
                    } else {
                        composer.startReplaceGroup(-1830870109)
                    }
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Sections screen: a pager whose page count comes from the sections list, a list state
            // that effects scroll and collect for the current page, a back handler that pages
            // backward, and a scaffold that renders the content.
            7 -> {
                val sections = c_3 as List<*>
                val cardCatalog = d as CardCatalog
                val onEvent = e_3 as (Any?) -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-2124343714, changed, -1, "com.example.shared.feature.sectionsShared.SectionsShared.<anonymous> (SectionsShared.kt:56)")
                    }
                    // Both colour reads below use this same local, so they return the same value.
                    val themeColorsLocal = UiTokens.localColors
                    val colors = composer.consume(themeColorsLocal)
                    val unusedFlagSlot = composer.rememberedValue()
                    if (unusedFlagSlot === Composer.Empty) {
                        composer.updateRememberedValue(mutableStateOf(false))
                    }
                    val backgroundColors = composer.consume(themeColorsLocal)
                    // The scope is remembered once and shared by the back callback and the
                    // content, so coroutines launched from either belong to this composition.
                    var scopeSlot = composer.rememberedValue()
                    if (scopeSlot === Composer.Empty) {
                        scopeSlot = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                        composer.updateRememberedValue(scopeSlot)
                    }
                    val coroutineScope = scopeSlot as CoroutineScope
                    val sectionsChanged = composer.changedInstance(sections)
                    // The page-count provider is rebuilt when the sections list instance changes,
                    // so the pager reads from the current list.
                    var pageCount = composer.rememberedValue()
                    if (sectionsChanged || pageCount === Composer.Empty) {
                        pageCount = ListProvider(sections, 1)
                        composer.updateRememberedValue(pageCount)
                    }
                    val pagerState = rememberPagerState(pageCount = pageCount as () -> Int)
                    val listState = rememberLazyListState()
                    // 40dp is converted to pixels and negated; at a density of 2.0 this gives
                    // -80f, which the scroll effect receives as its offset.
                    val scrollOffset = with(composer.consume(LocalDensity)) { 40.dp.toPx() } * -1
                    val currentPage = pagerState.currentPage
                    val targetPage = pagerState.targetPage
                    // The scroll block is rebuilt when the sections instance, current page, list
                    // state or offset changes, but the effect itself restarts only on currentPage.
                    val scrollChanged = composer.changedInstance(sections) or composer.changed(currentPage) or
                        composer.changed(listState) or composer.changed(scrollOffset)
                    var scrollEffect = composer.rememberedValue()
                    if (scrollChanged || scrollEffect === Composer.Empty) {
                        scrollEffect = ScrollToSection(sections, currentPage, listState, scrollOffset, null)
                        composer.updateRememberedValue(scrollEffect)
                    }
                    LaunchedEffect(currentPage, scrollEffect as suspend CoroutineScope.() -> Unit)
                    // The collect block is rebuilt on a new sections instance or page; currentPage
                    // is also the effect key below.
                    val collectChanged = composer.changedInstance(sections) or composer.changed(currentPage)
                    var collectEffect = composer.rememberedValue()
                    if (collectChanged || collectEffect === Composer.Empty) {
                        collectEffect = CollectSectionFlow(currentPage, sections, null)
                        composer.updateRememberedValue(collectEffect)
                    }
                    // Keyed on currentPage, as its block is; on targetPage it would restart as soon
                    // as the pager starts moving toward a new page rather than when the move
                    // settles.
                    LaunchedEffect(currentPage, collectEffect as suspend CoroutineScope.() -> Unit)
                    // On page 0 the handler is disabled, so back presses go to whatever handler
                    // sits outside this screen.
                    val backEnabled = currentPage > 0
                    // changed compares the pager state by equality, while the scope is compared by
                    // reference.
                    val backChanged = composer.changedInstance(coroutineScope) or composer.changed(pagerState)
                    var onBack = composer.rememberedValue()
                    if (backChanged || onBack === Composer.Empty) {
                        onBack = PagerBackLambda(4, pagerState, coroutineScope)
                        composer.updateRememberedValue(onBack)
                    }
                    BackHandler(enabled = backEnabled, onBack = onBack as () -> Unit)
                    // Only a background is set here; unlike the rubrics branch, the scaffold gets
                    // no size or inset modifiers.
                    ModalComponents.ScreenScaffold(
                        Modifier.background(backgroundColors.background),
                        null,
                        null,
                        rememberComposableLambda(-1925160628, true, SectionsContent(listState, sections, currentPage, cardCatalog, coroutineScope, pagerState, colors, onEvent), composer, 54),
                        composer,
                        3072,
                        6,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Banner card: title and subtitle on the left, a remote image on the right, an info
            // button at the bottom-right, and an info dialog shown while the remembered flag is
            // true.
            8 -> {
                val modifier = c_3 as Modifier
                val banner = d as HalvaBannerData
                val onEvent = e_3 as (Any?) -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1066124496, changed, -1, "com.example.shared.ui.tallaTo.TallaTo.<anonymous>.<anonymous> (TallaTo.kt:86)")
                    }
                    // The flag is remembered without keys, so it survives recomposition and starts
                    // as false each time the banner enters composition.
                    var infoSlot = composer.rememberedValue()
                    if (infoSlot === Composer.Empty) {
                        infoSlot = mutableStateOf(false)
                        composer.updateRememberedValue(infoSlot)
                    }
                    val infoVisible = infoSlot as MutableState<Boolean>
                    // The card fills the width of its parent and is fixed at 86dp high.
                    val sizedModifier = modifier.fillMaxWidth().height(86.dp)
                    val cornerRadius = 16f
                    // clip comes before background, so the parsed colour is drawn inside the 16dp
                    // rounded corners; clickable comes after clip, so its indication is clipped as
                    // well.
                    val shapedModifier = sizedModifier.clip(RoundedCornerShape(cornerRadius.dp))
                        .background(ModalComponents.parseColor(banner.backgroundColor))
                    // The click callback is rebuilt when the banner instance or onEvent changes.
                    val bannerChanged = composer.changedInstance(banner) or composer.changed(onEvent)
                    var onBannerClick = composer.rememberedValue()
                    if (bannerChanged || onBannerClick === Composer.Empty) {
                        onBannerClick = CaptureLambda(10, banner, onEvent)
                        composer.updateRememberedValue(onBannerClick)
                    }
                    val clickableModifier = shapedModifier.clickable(onClick = onBannerClick as () -> Unit)

                    // Banner box
                    val bannerPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val bannerKeyHash = composer.compositeKeyHashCode.hashCode()
                    val bannerLocals = composer.currentCompositionLocalMap
                    val bannerMaterialized = composer.materializeModifier(clickableModifier)
                    val bannerConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(bannerConstructor)
                    } else {
                        composer.useNode()
                    }
                    val bannerKeyHashSetter = ComposeHelpersKt.applyMeasurePolicy(ComposeUiNode.Companion, composer, bannerPolicy, composer, bannerLocals)
                    if (composer.inserting || composer.rememberedValue() != bannerKeyHash) {
                        ComposeHelpersKt.applyCompositeKeyHash(bannerKeyHashSetter, bannerKeyHash, composer, bannerKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(bannerMaterialized, ComposeUiNode.SetModifier)
                    val bannerColors = composer.consume(UiTokens.localColors)
                    val textColor = ModalComponents.parseColor(banner.textColor)
                    val textSpacing = 2f
                    // Column spacing and the spacer add up: spacing before the spacer, the
                    // spacer's own 2dp and spacing after it give 6dp between title and subtitle.
                    val textsArrangement = Arrangement.spacedBy(textSpacing.dp)
                    val textsPadding = Modifier.padding(vertical = 8.dp)
                    val imageWidth = 104f
                    // The start padding reuses the 16dp corner radius, and the end padding equals
                    // the 104dp image width, so the texts never run under the image.
                    val textsModifier = textsPadding.padding(start = cornerRadius.dp, end = imageWidth.dp)

                    // Texts column
                    val textsPolicy = columnMeasurePolicy(textsArrangement, Alignment.Start, composer, 6)
                    val textsKeyHash = composer.compositeKeyHashCode.hashCode()
                    val textsLocals = composer.currentCompositionLocalMap
                    val textsMaterialized = composer.materializeModifier(textsModifier)
                    val textsConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(textsConstructor)
                    } else {
                        composer.useNode()
                    }
                    val textsKeyHashSetter = ComposeHelpersKt.applyMeasurePolicy(ComposeUiNode.Companion, composer, textsPolicy, composer, textsLocals)
                    if (composer.inserting || composer.rememberedValue() != textsKeyHash) {
                        ComposeHelpersKt.applyCompositeKeyHash(textsKeyHashSetter, textsKeyHash, composer, textsKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(textsMaterialized, ComposeUiNode.SetModifier)
                    val title = banner.title
                    // Title and subtitle sizes are computed from dp values with the banner helper
                    // and the composer.
                    Material3Text(
                        text = title,
                        color = textColor,
                        fontSize = BannerParts.dpToSp(12.dp, composer),
                        fontWeight = FontWeight.Bold,
                        lineHeight = BannerParts.dpToSp(11.dp, composer),
                    )
                    Spacer(modifier = Modifier.size(textSpacing.dp))
                    val subtitle = banner.subtitle
                    val subtitleSize = BannerParts.dpToSp(10.dp, composer)
                    val subtitleLineHeight = BannerParts.dpToSp(9.dp, composer)
                    Material3Text(
                        text = subtitle,
                        modifier = Modifier.height(IntrinsicSize.Max),
                        color = textColor,
                        fontSize = subtitleSize,
                        fontWeight = FontWeight.Medium,
                        lineHeight = subtitleLineHeight,
                    )
                    // Closes only the texts column; the image and the info button below are
                    // further children of the banner box.
                    composer.endNode()
                    // The image fills the 86dp height, is 104dp wide and is aligned to the
                    // centre-right; FillHeight scales it to that height.
                    RemoteImageKt.RemoteImage(
                        banner.imageUrl,
                        null,
                        with(BoxScopeInstance) {
                            Modifier.fillMaxHeight().width(imageWidth.dp).align(Alignment.CenterEnd)
                        },
                        ContentScale.FillHeight,
                        composer,
                        1572912,
                        1976,
                    )
                    // Emitted after the image, the info button draws above it at the bottom-right
                    // corner.
                    val infoButtonModifier = with(BoxScopeInstance) { Modifier.align(Alignment.BottomEnd) }
                    var onInfoClick = composer.rememberedValue()
                    if (onInfoClick === Composer.Empty) {
                        // The open and dismiss callbacks capture only the remembered flag, so they
                        // are created once and never rebuilt.
                        onInfoClick = ScreenActionLambda(10, infoVisible)
                        composer.updateRememberedValue(onInfoClick)
                    }
                    BannerParts.InfoButton(bannerColors, infoButtonModifier, onInfoClick as () -> Unit, composer, 384)
                    // Closes the banner box; the dialog below is emitted outside the card's node.
                    composer.endNode()
                    // A replace group with its own key wraps each side of the branch, so the
                    // dialog's remember does not shift slots when the flag toggles.
                    if (infoVisible.value) {
                        composer.startReplaceGroup(370664869)
                        val info = banner.info
                        var onInfoDismiss = composer.rememberedValue()
                        if (onInfoDismiss === Composer.Empty) {
                            onInfoDismiss = ScreenActionLambda(11, infoVisible)
                            composer.updateRememberedValue(onInfoDismiss)
                        }
                        // The dialog gets the dismiss callback, the banner's info and the outer
                        // onEvent.
                        InfoDialogKt.InfoDialog(onInfoDismiss as () -> Unit, info, onEvent, composer, 6)
                    } else {
                        composer.startReplaceGroup(364890034)
                    }
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Selector 9 and any other unlisted value end up here.
                val cardData = c_3 as AddCardData
                val onIntent = d as (Any?, Any?) -> Any?
                val onDismiss = e_3 as () -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1052388256, changed, -1, "com.example.shared.feature.norsaRa.AddCustomCardDialog.<anonymous> (AddCustomCardDialog.kt:106)")
                    }
                    // The card data, intent callback and dismiss callback are passed through
                    // unchanged, and this branch emits nothing else.
                    AddCustomCardViews.AddCustomCardContent(cardData, onIntent, onDismiss, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
