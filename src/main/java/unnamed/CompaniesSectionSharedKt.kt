package unnamed

import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.ui3.CardsViewModel
import app.ui3.MainState

import companies.addCardsDialog
import companies.bonusCards
import companies.bonusCardsDialog

import ui.PartialRoundedShape
import ui.UiTokens
import ui.AvmLayouts.rememberVm

@JvmField
val paddingSmall = PartialRoundedShape(10.dp)

@JvmField
val paddingLarge = PartialRoundedShape(16.dp)

/** Раздел компаний с обновлением по свайпу и связанными диалогами. */
fun CompaniesSectionShared(onEvent: (Any?) -> Unit, composer: Composer, changed: Int) {
    // The group key must stay identical across compositions; endRestartGroup at the bottom closes
    // this group on both the execute and skip paths.
    val composer1 = composer.startRestartGroup(-1743593675)
    var dirty = changed
    // Bits 1–2 of changed describe onEvent. When the caller left them at 0, the instance is
    // compared here: 4 marks it changed, 2 marks it the same.
    if ((changed and 6) == 0) {
        dirty = changed or (if (composer1.changedInstance(onEvent)) 4 else 2)
    }
    // (dirty and 3) == 2 means onEvent is known unchanged and no recomposition is forced; only
    // then is the body skipped.
    if (composer1.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        if (isTraceInProgress()) {
            traceEventStart(-1743593675, dirty, -1, "CompaniesSectionShared (CompaniesSectionShared.kt:57)")
        }
        // The factory is remembered once, so rememberVm receives the same instance on every
        // recomposition.
        var vmFactory = composer1.rememberedValue()
        if (vmFactory == Composer.Empty) {
            vmFactory = StatelessAction(0)
            composer1.updateRememberedValue(vmFactory)
        }
        val vmTriple = rememberVm(null, vmFactory as () -> Any?, composer1, 3072, 7)
        val vm = vmTriple.second as CardsViewModel
        val state = vmTriple.third as MainState

        // 85% ширины окна в dp
        val scanItemHeight = Dp(
            (composer1.consume(LocalWindowInfo).containerSize.width /
                composer1.consume(LocalDensity).density * 0.85).toFloat()
        )
        // For scanItemHeight above: a 1080 px wide window at density 2.625 gives 1080 / 2.625 ≈
        // 411.4 dp, times 0.85 ≈ 349.7 dp.
        val c = composer1.consume(UiTokens.localColors)
        val pullState = rememberPullToRefreshState(composer1, 0)
        // Both dialog flags are remembered so they survive recomposition; they start false, so no
        // dialog shows on first composition.
        var operationIsLoadValue = composer1.rememberedValue()
        if (operationIsLoadValue == Composer.Empty) {
            operationIsLoadValue = mutableStateOf(false)
            composer1.updateRememberedValue(operationIsLoadValue)
        }
        val operationIsLoad = operationIsLoadValue as MutableState<Boolean>
        var openAddItemValue = composer1.rememberedValue()
        if (openAddItemValue == Composer.Empty) {
            openAddItemValue = mutableStateOf(false)
            composer1.updateRememberedValue(openAddItemValue)
        }
        val openAddItem = openAddItemValue as MutableState<Boolean>

        // События VM
        val vmChanged = composer1.changedInstance(vm)
        // The effect block is rebuilt for a new vm instance, but LaunchedEffect is keyed on Unit,
        // so its coroutine starts once on entering composition and is cancelled on leaving.
        var effect = composer1.rememberedValue()
        if (vmChanged || effect == Composer.Empty) {
            effect = ViewModelEffect(vm, null)
            composer1.updateRememberedValue(effect)
        }
        LaunchedEffect(Unit, effect, composer1, 6)

        val isRefreshing = state.isRefreshing
        val data = state.data
        val vmChangedForRefresh = composer1.changedInstance(vm)
        var onRefresh = composer1.rememberedValue()
        // The refresh callback is rebuilt only for a new vm instance, so PullToRefreshBox does not
        // get a fresh lambda on each recomposition.
        if (vmChangedForRefresh || onRefresh == Composer.Empty) {
            onRefresh = RefreshAction(vm, 0)
            composer1.updateRememberedValue(onRefresh)
        }
        PullToRefreshBox(
            isRefreshing,
            onRefresh as () -> Unit,
            null,
            pullState,
            null,
            rememberComposableLambda(-1065812658, true, RefreshIndicatorContent(state, c, pullState, 0), composer1, 54),
            rememberComposableLambda(
                10740751, true,
                CompaniesContent(scanItemHeight, operationIsLoad, onEvent, state, vm), composer1, 54
            ),
            composer1,
            1769472,
            20
        )

        // Диалоги
        if (operationIsLoad.value) {
            // Every branch opens exactly one inner replace group: the first endReplaceGroup below
            // closes the inner group, the second closes this one.
            composer1.startReplaceGroup(-555984923)
            val addCardsData = state.companiesAddCard
            // Nothing is shown while companiesAddCard is null, even when the flag is set.
            if (addCardsData == null) {
                composer1.startReplaceGroup(-55663428)
            } else {
                composer1.startReplaceGroup(-55663427)
                // Captures only a remembered state whose identity never changes, so it is created
                // once.
                var onDismiss = composer1.rememberedValue()
                if (onDismiss == Composer.Empty) {
                    onDismiss = DialogStateAction(3, operationIsLoad)
                    composer1.updateRememberedValue(onDismiss)
                }
                // 0xe masks the dirty bits of onEvent; the value 4 means onEvent changed. onSelect
                // captures onEvent and vm, so a change in either rebuilds it.
                val selectChanged = ((dirty and 0xe) == 4) or composer1.changedInstance(vm)
                var onSelect = composer1.rememberedValue()
                if (selectChanged || onSelect == Composer.Empty) {
                    onSelect = CompanySelectAction(onEvent, vm, operationIsLoad, 0)
                    composer1.updateRememberedValue(onSelect)
                }
                var onOpenAddItem = composer1.rememberedValue()
                if (onOpenAddItem == Composer.Empty) {
                    onOpenAddItem = DialogStateAction(0, openAddItem)
                    composer1.updateRememberedValue(onOpenAddItem)
                }
                bonusCardsDialog(
                    addCardsData,
                    onDismiss as () -> Unit,
                    onSelect as (Any?) -> Unit,
                    onOpenAddItem as () -> Unit,
                    composer1,
                    3120
                )
            }
            composer1.endReplaceGroup()
        } else {
            // An empty group keeps the start/end pairs balanced while the dialog is hidden.
            composer1.startReplaceGroup(-67554035)
        }
        composer1.endReplaceGroup()

        // Shown only while openAddItem is set and data carries addCardData; a null data or a null
        // field renders nothing.
        if (openAddItem.value) {
            composer1.startReplaceGroup(-555966868)
            val addCardsData = data?.addCardData
            if (addCardsData == null) {
                composer1.startReplaceGroup(-55103723)
                composer1.endReplaceGroup()
            } else {
                composer1.startReplaceGroup(-55103722)
                val eventChanged = (dirty and 0xe) == 4
                val addChanged = composer1.changedInstance(vm) or eventChanged
                var onAdd = composer1.rememberedValue()
                if (addChanged || onAdd == Composer.Empty) {
                    val addCardAction = AddCardAction(onEvent, vm, operationIsLoad, openAddItem, 0)
                    composer1.updateRememberedValue(addCardAction)
                    onAdd = addCardAction
                }
                var onCancelRequest = composer1.rememberedValue()
                if (onCancelRequest == Composer.Empty) {
                    onCancelRequest = DialogStateAction(1, openAddItem)
                    composer1.updateRememberedValue(onCancelRequest)
                }
                addCardsDialog(
                    addCardsData,
                    onAdd as (Any?, Any?) -> Unit,
                    onCancelRequest as () -> Unit,
                    composer1,
                    384
                )
                composer1.endReplaceGroup()
            }
        } else {
            composer1.startReplaceGroup(-67554035)
        }
        composer1.endReplaceGroup()

        // This dialog follows state.showMyNorsaRa, not a local flag.
        if (state.showMyNorsaRa) {
            composer1.startReplaceGroup(-555940051)
            val seldeNexList = data?.bonusCards
            if (seldeNexList == null) {
                composer1.startReplaceGroup(-54272396)
            } else {
                composer1.startReplaceGroup(-54272395)
                val eventChanged = (dirty and 0xe) == 4
                var onShowPromoDescription = composer1.rememberedValue()
                if (eventChanged || onShowPromoDescription == Composer.Empty) {
                    onShowPromoDescription = EventForwardAction(onEvent, 0)
                    composer1.updateRememberedValue(onShowPromoDescription)
                }
                val clickChanged = composer1.changedInstance(vm)
                var onClick = composer1.rememberedValue()
                if (clickChanged || onClick == Composer.Empty) {
                    onClick = CardClickAction(vm, 0)
                    composer1.updateRememberedValue(onClick)
                }
                var onAddCard = composer1.rememberedValue()
                if (onAddCard == Composer.Empty) {
                    onAddCard = DialogStateAction(2, operationIsLoad)
                    composer1.updateRememberedValue(onAddCard)
                }
                var emptyAction = composer1.rememberedValue()
                if (emptyAction == Composer.Empty) {
                    emptyAction = StatelessAction(1)
                    composer1.updateRememberedValue(emptyAction)
                }
                bonusCards(
                    seldeNexList,
                    onShowPromoDescription as (Any?) -> Unit,
                    onClick as (Any?) -> Unit,
                    onAddCard as () -> Unit,
                    emptyAction as () -> Unit,
                    composer1,
                    27648
                )
            }
            composer1.endReplaceGroup()
        } else {
            composer1.startReplaceGroup(-67554035)
        }
        composer1.endReplaceGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        composer1.skipToGroupEnd()
    }
    // endRestartGroup returns null when nothing here can trigger recomposition; otherwise the
    // scope re-invokes this function with the original changed and onEvent.
    composer1.endRestartGroup()?.updateScope(CompaniesSectionRestart(changed, 0, onEvent) as (Composer, Int) -> Unit)
}
