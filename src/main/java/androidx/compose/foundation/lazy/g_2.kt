package androidx.compose.foundation.lazy

import actions.ShowSimilar
import androidx.compose.foundation.pager.LazyLayoutPagerKt
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.changelist.OperationKt
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.DropUnlessLifecycleKt
import app.cities.CityModel
import com.dormedor.skorolek.MainActivity
import feature.company.TogglePin
import app.basket.ui.ScrollToItemEffect
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.discount.DiscountUi
import app.discount.Rubric3Ui
import app.discount.TitledCard
import app.screens.ActivityAction
import app.screens.ModalEntry
import app.screens.SheetHost
import promo.PromoCompany
import app.di.FileUtils as AppScopes
import screens.BasketSectionTask
import app.ui3.BasketSectionViewModel
import app.ui3.ClearCacheJob
import app.ui3.CompaniesState
import app.ui3.CompanyItem
import app.ui3.CompanySectionState
import app.ui3.DiscountDetailState
import app.ui3.ImageInfo
import app.ui3.ItemsObserver
import app.ui3.ListLoadViewModel
import app.ui3.RubricViewModel
import app.ui3.SearchViewModel
import app.ui3.SectionViewModel
import app.adblock.db.SearchHistory
import ads2.AdPlacement as ScreenVariation
import similar.SimilarRequest
import tokenizer.TokenSource
import tokenizer.TokenizerConfig
import tokenizer.TokenizerHost
import app.ui.DispatchLambda
import util.CoreHelpers

class g_2(
    val value: Any?,
    val v2: Any?,
    val v1: Any?,
    val kind: Int,
) : () -> Any? {
    /**
     * Takes no arguments. The meaning of value, v2 and v1 differs per kind, and each branch casts
     * them as it needs, so a wrong field type throws ClassCastException.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> LazyListItemProviderKt.b(value as State<*>, v2 as LazyListState, v1 as LazyItemScopeImpl)
            1 -> LazyLayoutPagerKt.c(value as State<*>, v2 as State<*>, v1 as () -> Any?)
            2 -> BringIntoViewResponderNode.a(value as BringIntoViewResponderNode, v2 as LayoutCoordinates, v1 as () -> Any?)
            3 -> OperationKt.a(value as Anchor, v2 as SlotWriter, v1 as OperationErrorContext)
            4 -> DropUnlessLifecycleKt.a(value as LifecycleOwner, v2 as Lifecycle.State, v1 as () -> Any?)
            5 -> {
                val section = value as CompanySectionState
                val onAction = v1 as (Any?) -> Any?
                val companyUi = section.companyUi
                // The event is reported only when pinning. Unpinning sends no event, but the
                // toggle below is dispatched in both cases.
                if (!companyUi.pinned) {
                    val id = companyUi.id.toString()
                    val name = companyUi.name
                    AppMetrica.reportEvent(
                        "shop_tap_favorite_add",
                        mapOf(Pair("id_shop", id), Pair("name_shop", name))
                    )
                }
                onAction.invoke(TogglePin(section.companyUi))
                Unit
            }
            6 -> {
                val listLoadViewModel = value as ListLoadViewModel
                val cityModel = v2 as CityModel
                val activity = v1 as MainActivity
                val onCityLoaded = ActivityAction(activity, 0)
                // Runs on the app-wide scope, so the work outlives the caller's composition.
                AppScopes.appScope().launch(block = ItemsObserver(cityModel, onCityLoaded, null))
                Unit
            }
            // The rubric is handed to the callback before the modal is dismissed.
            7 -> {
                (value as (Any?) -> Any?).invoke(v2 as Rubric3Ui)
                (v1 as ModalEntry).dismiss()
                Unit
            }
            8 -> {
                val sheetHost = value as SheetHost
                val callback = v2 as () -> Any?
                val discountUi = v1 as DiscountUi
                sheetHost.showScreen(
                    ScreenVariation.PRODUCT_CARD,
                    composableLambdaInstance(1418988725, true, DispatchLambda(discountUi, 9))
                )
                // The sheet is requested before the callback runs.
                callback.invoke()
                Unit
            }
            9 -> {
                val host = value as TokenizerHost
                val strategy = v2 as TokenSource
                val config = v1 as TokenizerConfig
                // Throws NullPointerException when the host has no tokenizer. This branch returns
                // the tokenize result instead of Unit.
                host.tokenizer!!.tokenize(strategy.input(), config.options.mode)
            }
            10 -> {
                (value as (Any?) -> Any?).invoke(
                    ShowSimilar(
                        SimilarRequest((v2 as DiscountDetailState).discountUi, v1 as List<*>)
                    )
                )
                Unit
            }
            11 -> {
                val basketSectionViewModel = value as BasketSectionViewModel
                val onFirst = v2 as () -> Any?
                val onSecond = v1 as () -> Any?
                AppScopes.appScope().launch(block = BasketSectionTask(basketSectionViewModel, null))
                onFirst.invoke()
                onSecond.invoke()
                Unit
            }
            12 -> {
                val viewModel = v2 as SectionViewModel
                val discount = v1 as TitledCard
                (value as (Any?, Any?) -> Any?).invoke(viewModel, discount.payload)
                Unit
            }
            13 -> {
                val onApply = value as (Any?) -> Any?
                val rubricViewModel = v2 as RubricViewModel
                val onDone = v1 as () -> Any?
                val state = rubricViewModel.uiState.value as CompaniesState
                // The selected ids are passed only while some company is not selected
                val ids = if (state.companies.any { !(it as CompanyItem).selected }) {
                    state.selectedIds
                } else {
                    // An empty company list also lands here, because any() on an empty list is
                    // false.
                    emptySet<Any?>()
                }
                // onApply always runs before onDone.
                onApply.invoke(ids)
                onDone.invoke()
                Unit
            }
            14 -> {
                val items = value as List<*>
                val onNotEmpty = v2 as () -> Any?
                val onEmpty = v1 as () -> Any?
                if (items.isNotEmpty()) {
                    onNotEmpty.invoke()
                } else {
                    onEmpty.invoke()
                }
                Unit
            }
            15 -> {
                CoreHelpers.runTask(
                    ClearCacheJob(value as SearchHistory, v2 as SearchViewModel, v1 as String?, null)
                )
                Unit
            }
            16 -> {
                val scope = value as CoroutineScope
                val listState = v2 as LazyListState
                val imageInfo = v1 as ImageInfo
                // The scroll runs in the given scope and is cancelled together with it.
                scope.launch(block = ScrollToItemEffect(listState, imageInfo, null))
                Unit
            }
            17 -> {
                val promoCompany = v2 as PromoCompany
                (value as (Any?, Any?) -> Any?).invoke((v1 as MutableState<*>).value as String?, promoCompany)
                Unit
            }
            else -> {
                val textState = value as MutableState<*>
                val onScrollPosition = v2 as ((Any?) -> Any?)?
                val visibleState = v1 as MutableState<Boolean>
                val scrollPosition = textState.value as String?
                if (scrollPosition != null && onScrollPosition != null) {
                    onScrollPosition.invoke(scrollPosition)
                }
                // The state is hidden in every case, after any callback has run.
                visibleState.value = false
                Unit
            }
        }
    }
}
