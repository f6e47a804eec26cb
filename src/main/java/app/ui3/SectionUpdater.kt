package app.ui3

import ads2.AdPlacement
import prefs.PrefKey

class SectionUpdater(
    private val owner: SectionViewModel
) {
    /**
     * Reads state once per call; rubrics are requested only with the pinned picker shown and the
     * setting enabled.
     */
    suspend fun update() {
        owner.sectionItem.icon.loadItems(
            token = owner.sectionItem.subtitle,
            needRubric = owner.state.value.withPinnedPicker && PrefKey.isPinnedCompanies.read() == "1",
            sortItem = owner.state.value.sortItem.key,
            parentRubricId = owner.state.value.rubric3Ui?.id,
            adPlacement = AdPlacement.RUBRICS,
        )
    }
}
