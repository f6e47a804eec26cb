package app.ui3

import ads2.AdPlacement
import prefs.PrefKey
import app.discount.Rubric3Ui
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun saveRubric(viewModel: SectionItemViewModel) {

    // Enabled is true only when the pinned picker is shown and the adapter reports enabled.
    val enabled = if (viewModel.stateFlow.value.withPinnedPicker) {
        PrefKey.isPinnedCompanies.read() == "1"
    } else {
        false
    }

    // The feed follows the user's rubrics as saved (the section's list path is the start's, empty
    // before any is picked); with none there is no list to load.
    val ids = Rubric3Ui.rubricFlow.value?.list?.joinToString(",") { it.id.toString() }
    if (ids.isNullOrEmpty()) return
    // id is null when no rubric is chosen.
    viewModel.sectionItem.filterState.send(
        path = "discounts/list?rubric3_ids=$ids",
        isPinned = enabled,
        sort = viewModel.stateFlow.value.sortItem.key,
        rubric3Id = viewModel.stateFlow.value.rubric3Ui?.id,
        q = null,
        companyIds = null,
        isStrict = null,
        placement = AdPlacement.RUBRICS,
    )
}

/**
 * The save as a launchable block for the Java callers; the continuation they pass is not used.
 */
class SaveRubricSuspend(
    private val viewModel: SectionItemViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        saveRubric(viewModel)
    }
}
