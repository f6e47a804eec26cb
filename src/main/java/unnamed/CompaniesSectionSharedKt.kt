/*
 * Shows the companies content in a pull-to-refresh box and, on top of it, up to three dialogs: a
 * store chooser, an add-item dialog and a card list. Screen data comes from the CardsViewModel
 * state. Two local flags decide when the first two dialogs show, while the card list follows
 * state.showMyNorsaRa. Opening the chooser sets operationIsLoad, which loads the chooser's stores
 * if they are missing. Picks and added cards are sent out through onEvent together with the view
 * model.
 */
@file:JvmName("CompaniesSectionSharedKt")

package unnamed

import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp

import app.ui3.CardsViewModel
import app.ui3.MainState
import app.lansatec.AddCustomSeldeNex
import app.lansatec.CardClick
import app.lansatec.CompanyCardClick
import kotlinx.coroutines.launch
import norsara.StatePair
import app.report.AddCardData
import app.report.ShowCardData

import norsara.addCardView as addCardsDialog
import app.ui3.launchRefresh
import app.ui3.UrlFetcher
import app.ui3.UrlLoader
import app.di.FileUtils
import norsara.MyNorsaRaDialog as bonusCards
import norsara.AddCardsDialog as bonusCardsDialog

import ui.PartialRoundedShape
import ui.UiTokens
import ui.AvmLayouts.rememberVm

@JvmField
val paddingSmall = PartialRoundedShape(10f)

@JvmField
val paddingLarge = PartialRoundedShape(16f)

/** Раздел компаний с обновлением по свайпу и связанными диалогами. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CompaniesSectionShared(onEvent: (Any?) -> Unit) {
        // The pair's second value is the current state, read below for the reload flag, data, the
        // chooser's stores and the card-list flag.
        val (vm, state) = rememberVm { CardsViewModel() }

        // 85% ширины окна в dp
        val scanItemHeight = (LocalConfiguration.current.screenWidthDp * 0.85f).dp
        val pullState = rememberPullToRefreshState()
        // True while the store chooser is wanted; it is set by the card list's add action and
        // cleared by dismiss, select and add.
        val operationIsLoad = remember { mutableStateOf(false) }
        // True while the add-item dialog is wanted; it is switched on only through the chooser's
        // onOpenAddItem callback and cleared by add or cancel.
        val openAddItem = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()

        // События VM
        // LaunchedEffect is keyed on Unit, so its coroutine starts once on entering composition
        // and is cancelled on leaving.
        LaunchedEffect(Unit) { StateCollectJob(vm)(this) }
        // The store chooser's stores (MainState.companiesAddCard) are loaded when it is first opened.
        LaunchedEffect(operationIsLoad.value) { if (operationIsLoad.value && vm.state.value.companiesAddCard == null) UrlLoader("companies2/getAddable?token=" + prefs.PrefKey.token.read(), vm).load() }

        val isRefreshing = state.isCompaniesReloading
        val data = state.data
        // Keyed on vm, so the same refresh lambda is kept across recompositions and rebuilt only
        // for a new view model.
        val onRefresh: () -> Unit = remember(vm) { RefreshAction(vm, 0) }
        PullToRefreshBox(
            isRefreshing,
            onRefresh as () -> Unit,
            state = pullState,
        ) { CompaniesContent(scanItemHeight, operationIsLoad, onEvent, state, vm) }

        // Диалоги
        if (operationIsLoad.value) {
            // While the stores are still loading, companiesAddCard is null, so nothing is shown
            // even though the flag is set.
            val addCardsData = state.companiesAddCard
            if (addCardsData != null) {
                val onDismiss = { operationIsLoad.value = false }
                // Clears the flag first so the chooser closes, then sends the picked StatePair
                // with vm as a CompanyCardClick.
                val onSelect = { it: Any? -> operationIsLoad.value = false; onEvent(CompanyCardClick(it as StatePair, vm)) }
                val onOpenAddItem = TrueStateSetter(0, openAddItem)
                @Suppress("UNCHECKED_CAST")
                bonusCardsDialog(
                    addCardsData as List<StatePair>,
                    onDismiss as () -> Unit,
                    onSelect as (Any?) -> Unit,
                    onOpenAddItem as () -> Unit,
                )
            }
        }

        // Both dialogs can be on screen together, because operationIsLoad stays true while this
        // one is open. For example, cancel clears only openAddItem and leaves the chooser up,
        // while add clears both flags and closes both dialogs.
        if (openAddItem.value) {
            val addCardsData = data?.addCardData
            if (addCardsData != null) {
                val onAdd = { card: Any?, title: Any? ->
                    operationIsLoad.value = false
                    openAddItem.value = false
                    onEvent(AddCustomSeldeNex(card as AddCardData, title as String, vm))
                }
                val onCancelRequest = { openAddItem.value = false }
                addCardsDialog(
                    addCardsData,
                    onAdd as (Any?, Any?) -> Unit,
                    onCancelRequest as () -> Unit,
                )
            }
        }

        // This dialog follows state.showMyNorsaRa, not a local flag.
        if (state.showMyNorsaRa) {
            // This also requires data.bonusCards; with a null list the flag alone shows nothing.
            val seldeNexList = data?.bonusCards
            if (seldeNexList != null) {
                val onShowPromoDescription = { it: Any? -> onEvent(CardClick(it as ShowCardData)) }
                // Deleting a card calls its delete url in the app scope (DispatchingFunction kind 0);
                // the answer is the new cards cache.
                val onClick = { it: Any? -> FileUtils.appScope().launch { UrlFetcher((it as ShowCardData).delApi).fetch() }; Unit }
                // Opens the store chooser and closes the card list (StateSetter kind 2).
                val onAddCard = { operationIsLoad.value = true; launchRefresh(false) }
                // The empty-list action only refreshes and does not open the chooser.
                val emptyAction = { launchRefresh(false) }
                bonusCards(
                    seldeNexList,
                    onShowPromoDescription as (Any?) -> Unit,
                    onClick as (Any?) -> Unit,
                    onAddCard as () -> Unit,
                    emptyAction as () -> Unit,
                )
            }
        }
}
