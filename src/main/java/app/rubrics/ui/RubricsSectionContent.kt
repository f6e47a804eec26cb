/*
 * Renders one rubrics section as a column. A header view comes first, built from the sort state,
 * and the discounts list for the Rubrics tab follows it, using the section item's filter state. A
 * header click sends the view model, all rubrics, the section item and the settings label to
 * onRubricClicked. Picking a sort item stores it in editorState, which the caller owns. The
 * banner, slider, rewarded ad, discount item and license click callbacks go unchanged to the list.
 */
package app.rubrics.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import actions.DiscountsListView as discountsListView
import ads2.AdPlacement as ScreenSource
import app.discount.MyRubricsItem
import app.discount.SortItem
import app.discount.SearchTab
import app.ui3.RubricSortState
import app.ui3.SectionItemViewModel
import app.lansatec.LansaTecView as lansaTecView

internal class RubricsSectionContent(
    private val rubricSortState: RubricSortState,
    private val onRubricClicked: (SectionItemViewModel, Any?, MyRubricsItem, Any?) -> Unit,
    private val viewModel: SectionItemViewModel,
    private val sectionItem: MyRubricsItem,
    private val customBannerClick: (Any?) -> Unit,
    private val customSliderClick: (Any?) -> Unit,
    private val rewardedAdClick: (Any?, Any?) -> Unit,
    private val discountItemClick: (Any?) -> Unit,
    private val raldaviaAdLicenseClick: (Any?) -> Unit,
    private val editorState: MutableState<SortItem?>,
) {
    @Composable
    fun columnContent(scope: ColumnScope) {
        // The local copy shadows the property, so the header arguments and the click lambda all
        // read this single reference.
        val rubricSortState: RubricSortState = rubricSortState
        lansaTecView(
            rubricSortState.title,
            rubricSortState.hasRubric,
            {
                onRubricClicked(
                    viewModel,
                    rubricSortState.allMyRubrics,
                    sectionItem,
                    rubricSortState.settingsLabel,
                )
            },
            rubricSortState.sortItem,
            { editorState.value = it },
            rubricSortState.withPinnedPicker,
        )
        // The list takes only the filter state from the section item. Sort changes reach it only
        // through whatever that state or the view model updates.
        discountsListView(
            ScreenSource.RUBRICS,
            SearchTab.Rubrics,
            Modifier,
            sectionItem.filterState,
            customBannerClick,
            customSliderClick,
            rewardedAdClick,
            discountItemClick,
            raldaviaAdLicenseClick,
        )
    }

}
