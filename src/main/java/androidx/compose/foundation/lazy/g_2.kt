/*
 * Wraps UI event handling in a no-argument callback. The three untyped slots value, v2 and v1 are
 * read differently for each kind, and invoke casts them before doing one action. These actions
 * send analytics and pin toggles, start coroutines on the app scope or a given scope, forward
 * events to stored lambdas, open a sheet screen, or pick between two callbacks. Kind 9 and any
 * unlisted kind take the final branch. A kind that does not match its slots throws
 * ClassCastException at the first cast.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.foundation.lazy

import actions.ShowSimilar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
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
import app.screens.DiscountFs
import app.screens.ModalEntry
import app.screens.SheetHost
import app.di.FileUtils as AppScopes
import app.ui3.collectRubric3Ids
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

class g_2(
    val value: Any?,
    val v2: Any?,
    val v1: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            5 -> {
                val section = value as CompanySectionState
                val onAction = v1 as (Any?) -> Any?
                val companyUi = section.companyUi
                // The add-to-favorites event is sent only when the company is not pinned yet, so
                // unpinning sends nothing; TogglePin is dispatched in both cases.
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
                // The activity is wrapped as the action the observer is given.
                val onCityLoaded = ActivityAction(activity, 0)
                // launch returns at once, so invoke does not wait for observe to finish.
                AppScopes.appScope().launch { ItemsObserver(cityModel, onCityLoaded).observe() }
                Unit
            }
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
                    { DiscountFs(discountUi) }
                )
                // The callback runs after showScreen returns.
                callback.invoke()
                Unit
            }
            // SimilarRequest pairs the detail's discount with the list held in v1.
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
                AppScopes.appScope().launch { collectRubric3Ids(basketSectionViewModel) }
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
                val state = rubricViewModel.state.value as CompaniesState
                // The selected ids are passed only while some company is not selected
                val ids = if (state.companies.any { !(it as CompanyItem).isSelected }) {
                    // With companies A and B selected and C not, selectedIds is passed; with all
                    // three selected, an empty set is passed instead.
                    state.selectedIds
                } else {
                    emptySet<Any?>()
                }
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
                AppScopes.appScope().launch {
                    // The job is built and run inside the coroutine, so invoke returns before the
                    // cache is cleared.
                    ClearCacheJob(value as SearchHistory, v2 as SearchViewModel, v1 as String).run()
                }
                Unit
            }
            16 -> {
                val scope = value as CoroutineScope
                val listState = v2 as LazyListState
                val imageInfo = v1 as ImageInfo
                // The effect runs in the caller's scope and is cancelled when that scope is
                // cancelled.
                scope.launch { ScrollToItemEffect(listState, imageInfo) }
                Unit
            }
            17 -> {
                // v2 goes through uncast as the second argument, after the text held in the state.
                val promoCompany = v2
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
                visibleState.value = false
                Unit
            }
        }
    }
}
