/*
 * Drives the search screen: it keeps the company list in state, runs searches and builds the
 * suggestion list shown while typing. filterResults assembles suggestions in a fixed order:
 * matching history entries first, then indexed item names not already shown as history, then
 * companies whose keywords contain the query. It writes them into state in one update. search
 * records the query, clears the suggestions and starts the request job with the sort chosen at
 * that moment.
 */
package app.ui3

import app.adblock.db.SearchHistory
import app.bridge.AuthBridge
import app.di.FileUtils.appScope as applicationScope
import app.adblock.db.LoadBasketDiscounts
import app.discount.CompanyUi2
import app.discount.SearchTab
import app.discount.SortOptions
import app.messaging.MessageUtils.collectInScope
import app.messaging.MessageUtils.launchInScope
import suggestions.SearchSuggestionUi
import suggestions.SuggestionApiItem
import suggestions.SuggestionCompanyItem
import suggestions.SuggestionHistoryItem
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class SearchViewModel(
    private val initQ: String,
    companiesUi: List<CompanyUi2>
) : BaseViewModel<SearchState>() {
    /**
     * Selected companies start as the ids of the companies passed in; the full list falls back to
     * empty until the companies flow emits.
     */
    override val state: MutableStateFlow<SearchState> = MutableStateFlow(
        SearchState(
            allCompaniesUi = CompanyUi2.companies.value ?: emptyList(),
            selectedCompanyIds = companiesUi.map { it.id }.toSet(),
            isStrict = false,
            lastQ = "",
            suggestionsUi = emptyList(),
            bridge = AuthBridge(true, null, SearchTab.Search),
            sortItem = SortOptions.DEFAULT_SORT
        )
    )

    override fun onStart() {
        val scope = newJob()

        CompanyUi2.companies.filterNotNull().collectInScope(scope) { companies ->
            state.update { it.copy(allCompaniesUi = companies) }
        }
        // When a history entry is removed, its suggestion is dropped from the current list without
        // rebuilding it.
        app.search.Repos.searchSuggestionsRepo.removed.collectInScope(scope) { text ->
            state.update { s -> s.copy(suggestionsUi = s.suggestionsUi.filterNot { it is SuggestionHistoryItem && it.text == text }) }
        }

        // A blank initial query shows suggestions for empty input instead of searching.
        if (initQ.isBlank()) {
            filterResults("")
        } else {
            search(initQ)
        }
    }

    fun clearQuery() {
        state.update { it.copy(suggestionsUi = emptyList()) }
    }

    fun search(q: String) {
        // Launched in applicationScope, separately from the job that requests results.
        launchInScope(applicationScope()) { SearchQueryRunner(q).run() }

        clearQuery()

        // Read before lastQ changes, so the request uses the sort that was current when search was
        // called.
        val sortItem = state.value.sortItem

        state.update { it.copy(lastQ = q) }

        launchInScope(newJob()) { SearchRequestJob(this@SearchViewModel, sortItem, q).run() }
    }

    fun filterResults(query: String) {
        // The whole suggestion list is built in this block and published by a single state update
        // at the end.
        val cancel = suspend {
            val result = mutableListOf<SearchSuggestionUi>()

            @Suppress("UNCHECKED_CAST")
            val history = withContext(Dispatchers.IO, LoadBasketDiscounts(2, null) as suspend CoroutineScope.() -> List<SearchHistory>)
                .sortedByDescending { it.time }
                .map { it to it.text }

            // Blank input gives the 15 most recent history entries, newest first; the stored time
            // is when the query was last searched.
            val historyQuery = query.lowercase(Locale.ROOT).trim()

            val foundHistory = if (historyQuery.isEmpty()) {
                history
                    .take(HISTORY_ITEMS_COUNT)
                    .map { it.first }
            } else {
                // Example: "mil" against stored texts "oat milk" and "milk" gives positions 4 and
                // 0, so "milk" comes first; entries without the query are dropped.
                history
                    .mapNotNull { (item, text) ->
                        val index = text.indexOf(historyQuery)
                        if (index < 0) null else item to index
                    }
                    .sortedWith(compareBy { it.second })
                    .take(HISTORY_ITEMS_COUNT)
                    .map { it.first }
            }

            // Adds a history suggestion that searches its text when chosen, and collects the texts
            // so the item suggestions below skip them.
            val restored = foundHistory.map { item ->
                result += SuggestionHistoryItem(item.text) {
                    search(item.text)
                }

                item.text
            }.toSet()

            val map = TextPatterns.scope
            // Item suggestions appear only while the indexed names are available.
            if (map != null) {
                // Commas and hyphens become spaces and matches of TextPatterns.whitespace become
                // single spaces, so the query splits into words on spaces.
                val queryLowerCase = query
                    .lowercase()
                    .replace(',', ' ')
                    .replace('-', ' ')
                    .replace(TextPatterns.whitespace, " ")

                // Blank input lists the shortest names first, leaving out restored history texts
                // and one fixed name.
                val list = if (queryLowerCase.isBlank()) {
                    map
                        .items
                        .filter { it.name !in (restored + "пиво") }
                        .sortedWith(compareBy { it.name.length })
                        .take(ITEMS_COUNT)
                        .map { it.name }
                } else {
                    // every word has to be the start of some indexed key
                    var matched: Set<String> = emptySet()
                    queryLowerCase
                        .split(' ')
                        .toSet()
                        .forEachIndexed { i, word ->
                            val found = map
                                .wordIndex
                                .filterKeys { it.startsWith(word) }
                                .values
                                .flatten()
                                .toSet()

                            // The first word sets the candidates and each further word narrows
                            // them: "red app" keeps only names reached by keys starting with both
                            // "red" and "app".
                            matched = if (i == 0) found else matched.intersect(found)
                        }

                    map
                        .items
                        .filter { it.name in matched && it.name !in restored }
                        .sortedWith(compareBy { it.name.length })
                        .take(ITEMS_COUNT)
                        .map { it.name }
                }

                list.forEach {
                    result += SuggestionApiItem(it)
                }
            }

            // Company suggestions are only added for non-blank input.
            if (query.isNotBlank()) {
                val companies = (CompanyUi2.companies.value ?: emptyList())
                    .map { it to it.keywords }

                val companyQuery = query.lowercase(Locale.ROOT).trim()

                val foundCompanies = if (companyQuery.isEmpty()) {
                    companies
                        .take(COMPANIES_COUNT)
                        .map { it.first }
                } else {
                    companies
                        .mapNotNull { (company, keywords) ->
                            // lowest position of the query among the keywords
                            var best: Int? = null
                            for (keyword in keywords) {
                                val index = keyword.lowercase(Locale.ROOT).indexOf(companyQuery)
                                if (index < 0) {
                                    continue
                                }
                                // A match at position 0 cannot be beaten, so the scan stops;
                                // otherwise only a smaller position replaces best. Example:
                                // keywords "Super Mart" and "Mart" with query "mart" give 6, then
                                // 0.
                                if (index == 0) {
                                    best = 0
                                    break
                                }
                                if (best != null && index >= best) {
                                    continue
                                }
                                best = index
                            }

                            // Companies with no matching keyword are dropped; the rest are sorted
                            // by best position, and ties keep their list order.
                            if (best == null) null else company to best
                        }
                        .sortedWith(compareBy { it.second })
                        .take(COMPANIES_COUNT)
                        .map { it.first }
                }

                foundCompanies.forEach {
                    result += SuggestionCompanyItem(it)
                }
            }

            state.update {
                it.copy(
                    suggestionsUi = result.toList()
                )
            }
        }

        // The build runs in a fresh job from newJob().
        val scope = newJob()
        launchInScope(scope) { cancel() }
    }

    companion object {
        /**
         * Limits: 15 history entries, 10 item names and 15 companies per suggestion list.
         */
        private const val HISTORY_ITEMS_COUNT = 15

        private const val ITEMS_COUNT = 10

        private const val COMPANIES_COUNT = 15
    }
}
