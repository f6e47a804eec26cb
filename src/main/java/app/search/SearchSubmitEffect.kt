/*
 * Starts result filtering with the current query when the company list is empty and resetWhenEmpty
 * is true.
 */
package app.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import app.discount.CompanyUi2
import app.ui3.SearchViewModel

@Composable
fun SearchSubmitEffect(
    companies: List<CompanyUi2>,
    resetWhenEmpty: Boolean,
    viewModel: SearchViewModel,
    queryState: MutableState<String>,
) {
    // Keyed on companies, so this reruns only when the list changes by equality.
    LaunchedEffect(companies) {
        if (companies.isEmpty() && resetWhenEmpty) {
            viewModel.filterResults(queryState.value)
        }
    }
}
