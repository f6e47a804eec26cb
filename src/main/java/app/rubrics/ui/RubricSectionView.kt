package app.rubrics.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import actions.DiscountsListView
import ads2.AdPlacement
import app.discount.DiscountUi
import app.discount.Rubric3Ui
import app.discount.SearchTab
import app.discount.SortItem
import app.discount.TitledCard
import app.lansatec.LansaTecView
import app.messaging.MessageUtils
import app.ui3.SectionUpdater
import app.ui3.SectionViewModel
import app.ui3.SettingsViewModel
import kotlinx.coroutines.flow.update
import ui.AvmLayouts.VStack
import ui.AvmLayouts.rememberVm
import ui.DiscountsSortModal

/**
 * A rubric1 section of the home (TitledCard), as MyRubricsSectionView is for the user's rubrics:
 * the rubric/sort bar over the section's feed (TitledCard.icon), the sort modal while a sort is
 * being picked. A picked sort is kept in the section's state and the feed loads again with it.
 */
@Composable
fun RubricSectionView(
    section: TitledCard,
    onRubricClicked: (SectionViewModel, List<Rubric3Ui>) -> Unit,
    customBannerClick: (String) -> Unit,
    customSliderClick: (String) -> Unit,
    rewardedAdClick: (SettingsViewModel, Any?) -> Unit,
    discountItemClick: (DiscountUi) -> Unit,
    raldaviaAdLicenseClick: (String) -> Unit,
) {
    val (viewModel, state) = rememberVm(section) { SectionViewModel(section) }
    val editorState = remember { mutableStateOf<SortItem?>(null) }
    VStack {
        LansaTecView(
            state.rubric3Title,
            state.hasRubric3,
            { onRubricClicked(viewModel, section.payload) },
            state.sortItem,
            { editorState.value = it },
            state.withPinnedPicker,
        )
        DiscountsListView(
            AdPlacement.RUBRICS,
            SearchTab.Rubrics,
            Modifier,
            section.icon,
            customBannerClick,
            customSliderClick,
            rewardedAdClick,
            discountItemClick,
            raldaviaAdLicenseClick,
        )
    }
    editorState.value?.let { sort ->
        DiscountsSortModal(
            sort,
            { picked ->
                viewModel.state.update { it.copy(sortItem = picked) }
                MessageUtils.launchInScope(viewModel.newJob()) { SectionUpdater(viewModel).update() }
            },
            { editorState.value = null },
        )
    }
}
