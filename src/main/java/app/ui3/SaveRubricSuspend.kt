package app.ui3

import ads2.AdPlacement
import prefs.PrefKey

suspend fun saveRubric(viewModel: SectionItemViewModel) {

    // Enabled is true only when the pinned picker is shown and the adapter reports enabled.
    val enabled = if (viewModel.stateFlow.value.withPinnedPicker) {
        PrefKey.isPinnedCompanies.read() == "1"
    } else {
        false
    }

    // id is null when no rubric is chosen.
    viewModel.sectionItem.filterState.load(
        name = viewModel.sectionItem.name,
        enabled = enabled,
        key = viewModel.stateFlow.value.sortItem.key,
        id = viewModel.stateFlow.value.rubric3Ui?.id,
        kinds = null,
        textLevels = null,
        items = null,
        placement = AdPlacement.RUBRICS,
    )
}
