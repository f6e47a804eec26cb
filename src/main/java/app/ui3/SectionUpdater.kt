/*
 * Re-requests a section's list from the owner's current sort, rubric and pin state. It can be
 * launched as a block, since invoking it ignores the scope and simply runs update.
 */
package app.ui3

import ads2.AdPlacement
import prefs.PrefKey
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SectionUpdater(
    private val owner: SectionViewModel
) : suspend (CoroutineScope) -> Unit {
    /** ToggleEffectCoroutine's form: launched as a coroutine (the continuation is null). */
    constructor(owner: SectionViewModel, completion: Continuation<Unit>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) = update()

    /**
     * Pinned applies only when the picker is shown and the stored flag reads exactly "1". State is
     * read at call time, so each call uses the latest sort and rubric.
     */
    suspend fun update() {
        owner.sectionItem.icon.send(
            path = owner.sectionItem.subtitle,
            isPinned = owner.state.value.withPinnedPicker && PrefKey.isPinnedCompanies.read() == "1",
            sort = owner.state.value.sortItem.key,
            rubric3Id = owner.state.value.rubric3Ui?.id,
            q = null, companyIds = null, isStrict = null,
            placement = AdPlacement.RUBRICS,
        )
    }
}
