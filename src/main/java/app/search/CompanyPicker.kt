package app.search

import app.ui3.BaseViewModel
import app.ui3.CompaniesState
import app.ui3.RubricViewModel
import app.ui3.SearchIntent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** Applies a tap of the company picker to its selection. */
internal fun RubricViewModel.onEvent(intent: SearchIntent) {
    // The Java class's own state field hides the base property; the base property reads the same flow.
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    ((this as BaseViewModel<CompaniesState>).state as MutableStateFlow<CompaniesState>).update { current ->
        when (intent) {
            SearchIntent.ToggleAll -> current.copy(
                selectedIds = if (current.hasSelection) emptySet() else current.companiesUi.map { it.id }.toSet(),
            )
            is SearchIntent.Toggle -> {
                val id = intent.item.companyUi.id
                current.copy(selectedIds = if (id in current.selectedIds) current.selectedIds - id else current.selectedIds + id)
            }
        }
    }
}

/**
 * The selection the picker hands back: the selected ids while some company is left out, and no
 * ids (no shop filter) when every company is selected.
 */
internal val RubricViewModel.toggled: Set<Int>
    get() {
        val current = (this as BaseViewModel<CompaniesState>).state.value
        return if (current.companies.any { !it.isSelected }) current.selectedIds else emptySet()
    }
