/*
 * Wraps the search content in AvmTheme and provides a submit helper that starts a search with the
 * query, clears focus and stores the submitted text.
 */
package app.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.discount.CompanyUi2
import app.ui3.SearchViewModel
import ui.AvmLayouts.AvmTheme

fun onSubmitQuery(viewModel: SearchViewModel, focusManager: FocusManager, queryState: MutableState<String>, query: String) {
    viewModel.search(query)
    focusManager.clearFocus()
    // The state is set last, after the search call and the focus clear.
    queryState.value = query
}

@Composable
fun SearchShared(
    initQ: String,
    initCompanies: List<CompanyUi2>,
    onEvent: (CompanyAction) -> Unit,
) = AvmTheme {
    SearchContent(initQ, initCompanies, onEvent)
}
