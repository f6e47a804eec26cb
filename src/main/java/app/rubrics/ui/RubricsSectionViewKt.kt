/*
 * Builds a rubrics section screen. It obtains a SectionItemViewModel with its sort state for the
 * given section item and stacks the section content vertically. A single editorState links the
 * content, which sets it when a sort item is picked, to the sort modal below. Choosing an option
 * is forwarded to the view model's onSortSelected, and dismissing the modal clears the state.
 */
package app.rubrics.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.discount.MyRubricsItem
import app.discount.SortItem
import ui.DiscountsSortModal
import ui.AvmLayouts.VStack
import ui.AvmLayouts.rememberVm as rememberSectionViewModel
import app.ui3.SectionItemViewModel

@Composable
fun MyRubricsSectionView(
    _sectionItem: MyRubricsItem,
    onRubricClicked: (SectionItemViewModel, Any?, MyRubricsItem, Any?) -> Unit,
    customBannerClick: (Any?) -> Unit,
    customSliderClick: (Any?) -> Unit,
    rewardedAdClick: (Any?, Any?) -> Unit,
    discountItemClick: (Any?) -> Unit,
    raldaviaAdLicenseClick: (Any?) -> Unit,
) {
    // rememberVm receives _sectionItem and a factory that builds the view model. Its result is
    // destructured into the view model and the sort state.
    val (viewModel, rubricSortState) = rememberSectionViewModel(_sectionItem) { SectionItemViewModel(_sectionItem) }
    // Null means no modal is shown. The value is remembered so it survives recomposition.
    val editorState = remember { mutableStateOf<SortItem?>(null) }
    VStack {
        RubricsSectionContent(
            rubricSortState = rubricSortState,
            onRubricClicked = onRubricClicked,
            viewModel = viewModel,
            sectionItem = _sectionItem,
            customBannerClick = customBannerClick,
            customSliderClick = customSliderClick,
            rewardedAdClick = rewardedAdClick,
            discountItemClick = discountItemClick,
            raldaviaAdLicenseClick = raldaviaAdLicenseClick,
            editorState = editorState,
        ).columnContent(this)
    }
    // The sort modal is shown while a sort item is being edited
    editorState.value?.let { sort ->
        DiscountsSortModal(
            sort,
            { viewModel.onSortSelected(it) },
            { editorState.value = null },
        )
    }
}
