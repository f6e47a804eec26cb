/*
 * Holds a section's sort and filter state, seeded with the default sort, no rubric, and the pin
 * picker shown when the section starts expanded. onStart reacts to expansion and pin-setting
 * changes together.
 */
package app.ui3

import prefs.PrefKey as SettingsKey
import app.discount.SortOptions
import app.discount.TitledCard
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn

class SectionViewModel(
    val sectionItem: TitledCard,
) : BaseViewModel<SortFilterState>() {


    override val state = MutableStateFlow(
        SortFilterState(
            sortItem = SortOptions.DEFAULT_SORT,
            rubric3Ui = null,
            withPinnedPicker = sectionItem.expanded
        )
    )

    override fun onStart() {

        val job = newJob()

        // combine waits for a value from both flows. The pin flow's first emission is dropped, so
        // nothing runs until it emits again. After that, a change on either side reruns the effect
        // with pinned passed as pinned == "1".
        sectionItem.action2
            .combine(
                SettingsKey.isPinnedCompanies
                    .observe().drop(1).filterNotNull()
            ) { expanded, pinned ->
                (ToggleEffectCoroutine(this@SectionViewModel, null) as suspend (Boolean, Boolean) -> Unit)(expanded, pinned == "1")
            }
            .launchIn(job)

    }
}
