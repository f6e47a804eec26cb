/*
 * Holds three pieces of local UI state next to the view model's state: the typed text and one
 * visibility flag for each of the two modals. Results and filter rows fill a weighted box. The
 * suggestion overlay and the field are aligned to the bottom of that same box, so the overlay lies
 * over the results. Taps either change the view model (search, filterResults, clearQuery,
 * FilterUpdater), open a modal, or go out as a CompanyAction through onEvent.
 */
package app.search

import ads2.AdPlacement
import actions.DiscountsListView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import app.discount.CompanyUi2
import app.discount.SearchTab
import app.ui3.SearchViewModel
import kotlinx.coroutines.flow.update
import suggestions.SuggestionApiItem
import suggestions.SuggestionCompanyItem
import suggestions.SuggestionHistoryItem
import ui.AvmLayouts
import ui.DiscountsSortModal
import ui.DividerBg
import ui.UiTokens

/**
 * The search screen: the strict-search and shop filter rows over the results, and at the bottom
 * the query field with the suggestions above it. While suggestions show, a scrim covers the
 * results; a tap on it hides them. The sort row opens the sort picker and the shop filter the company
 * picker; either choice repeats the last query.
 */
@Composable
internal fun SearchContent(
    initQ: String,
    initCompanies: List<CompanyUi2>,
    onEvent: (CompanyAction) -> Unit,
) {
    // The lambda builds the view model from initQ and initCompanies. The pair gives both the view
    // model and searchState, which every row below reads.
    val (viewModel, searchState) = AvmLayouts.rememberVm { SearchViewModel(initQ, initCompanies) }
    val colors = UiTokens.localColors.current
    val focusManager = LocalFocusManager.current
    // The text of the field, held apart from the last submitted query (searchState.lastQ).
    val queryText = remember { mutableStateOf("") }
    // Each modal is shown while its flag is true, and its dismiss callback sets the flag back to
    // false.
    val filterModalVisible = remember { mutableStateOf(false) }
    val sortModalVisible = remember { mutableStateOf(false) }
    // Remembered, so the suggestion list keeps its scroll position across recompositions.
    val listState = rememberLazyListState()
    val suggestions = searchState.suggestionsUi

    Column(
        Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding().imePadding()
            .background(colors.background),
    ) {
        Box(Modifier.weight(1f)) {
            Column {
                FilterRow(
                    searchState.sortLabel,
                    null,
                    searchState.hasCustomSort,
                    {
                        // Strict search applies to the current results at once.
                        viewModel.state.update { it.copy(isStrict = !it.isStrict) }
                        // state.value is read after the update, so the search runs with the
                        // flipped isStrict and the unchanged lastQ.
                        viewModel.search(viewModel.state.value.lastQ)
                    },
                    {
                        // The query field loses focus before the sort picker opens, so the
                        // keyboard does not stay up over it.
                        focusManager.clearFocus()
                        sortModalVisible.value = true
                    },
                    searchState.isStrict,
                    searchState.searchHint,
                    Modifier.padding(top = 8.dp),
                )
                FilterRow(
                    searchState.shopsLabel,
                    searchState.countText?.let { searchState.shopsLabel + " " + it },
                    searchState.hasSelection,
                    {
                        // "Only my shops" selects the pinned shops, or clears a selection that is
                        // exactly them.
                        val ids = if (searchState.isSelectionFull) emptySet() else searchState.preselectedIds
                        // isSelectionFull decides the case: a full selection gives an empty set,
                        // and anything else gives preselectedIds. FilterUpdater kind 1 applies the
                        // result, the same as the company picker below.
                        FilterUpdater(viewModel, 1).invoke(ids)
                    },
                    {
                        focusManager.clearFocus()
                        filterModalVisible.value = true
                    },
                    searchState.isSelectionFull,
                    searchState.myShopsLabel,
                    Modifier.padding(top = 8.dp),
                )
                DividerBg(false, Modifier.padding(top = 12.dp).padding(start = AvmLayouts.defaultSpacing))
                DiscountsListView(
                    AdPlacement.SEARCH,
                    SearchTab.Search,
                    Modifier,
                    searchState.bridge,
                    { onEvent(CustomBannerClick(it)) },
                    { onEvent(CustomSliderClick(it)) },
                    { vm, ad -> onEvent(RewardedAdClick(vm, ad)) },
                    { onEvent(DiscountClick(it)) },
                    { onEvent(OpenUrl(it)) },
                )
            }
            Column(Modifier.align(Alignment.BottomCenter)) {
                // The overlay exists only while there are suggestions. Once they are empty, the
                // results below are uncovered and can be tapped again.
                if (suggestions.isNotEmpty()) {
                    // fillMaxSize together with weight(1f) gives the list the column height above
                    // the field. Arrangement.Bottom packs a few suggestions down against the
                    // field. The clickable background catches taps on the empty part and clears
                    // the query.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize()
                            .background(colors.overlayWeak)
                            .clickable { viewModel.clearQuery() }
                            .weight(1f),
                        state = listState,
                        verticalArrangement = Arrangement.Bottom,
                    ) {
                        // History and API rows submit their text as a query. A company row leaves
                        // the search through OpenCompany instead.
                        items(suggestions) { suggestion ->
                            when (suggestion) {
                                is SuggestionHistoryItem -> SuggestionHistory(suggestion) {
                                    onSubmitQuery(viewModel, focusManager, queryText, suggestion.text)
                                }
                                is SuggestionApiItem -> SuggestionApi(suggestion) {
                                    onSubmitQuery(viewModel, focusManager, queryText, suggestion.name)
                                }
                                is SuggestionCompanyItem -> SuggestionCompany(suggestion) {
                                    onEvent(OpenCompany(suggestion.company))
                                }
                            }
                        }
                    }
                }
                // The callbacks come in this order: close, clear, text change, submit.
                SearchField(
                    suggestions,
                    queryText.value,
                    initQ,
                    searchState.title,
                    { onEvent(SearchClose) },
                    { viewModel.clearQuery() },
                    { text ->
                        queryText.value = text
                        // A keystroke stores the text and only filters. A full search happens only
                        // through onSubmitQuery.
                        viewModel.filterResults(text)
                    },
                    { text -> onSubmitQuery(viewModel, focusManager, queryText, text) },
                )
            }
        }
    }
    // Both modals compose after the screen's Column, and only while their flag is set.
    if (sortModalVisible.value) {
        // The chosen sort becomes the search's sort and repeats the last query.
        DiscountsSortModal(searchState.sortItem, FilterUpdater(viewModel, 0)) { sortModalVisible.value = false }
    }
    // The picker starts from selectedCompanyIds and passes its result to the same FilterUpdater
    // kind 1 that the shop filter row's toggle uses.
    if (filterModalVisible.value) {
        searchCompanies(
            searchState.selectedCompanyIds,
            FilterUpdater(viewModel, 1),
        ) { filterModalVisible.value = false }
    }
}
