/*
 * Applies a filter change to the search view model's state and then reruns the last query. Kind 0
 * sets the sort item, and any other kind replaces the selected company ids with the given set.
 */
package app.search

import app.discount.SortItem
import app.ui3.SearchState
import app.ui3.SearchViewModel
import kotlinx.coroutines.flow.MutableStateFlow

internal class FilterUpdater(
    private val viewModel: SearchViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val sortItem: SortItem = p1 as SortItem
                val flow: MutableStateFlow<SearchState> = viewModel.state
                // The compareAndSet loop retries until the copy is written over an unchanged
                // value, so an update made by another thread between the read and the write is not
                // lost.
                while (true) {
                    val value: SearchState = flow.value
                    if (flow.compareAndSet(value, value.copy(sortItem = sortItem))) {
                        break
                    }
                }
                // The state is read again after the loop, so lastQ comes from the current value.
                val st: SearchState = flow.value
                viewModel.search(st.lastQ)
            }
            else -> {
                val ids: Set<Int> = p1 as Set<Int>
                val flow: MutableStateFlow<SearchState> = viewModel.state
                while (true) {
                    val value: SearchState = flow.value
                    if (flow.compareAndSet(value, value.copy(selectedCompanyIds = ids))) {
                        break
                    }
                }
                val st: SearchState = flow.value
                viewModel.search(st.lastQ)
            }
        }
    }
}
