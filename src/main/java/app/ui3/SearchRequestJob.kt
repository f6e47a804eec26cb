/*
 * Sends the keyword to the search endpoint via the current state's bridge, with the sort key,
 * strict flag, search placement and comma-joined company ids, such as "3,7".
 */
package app.ui3

import app.discount.SortItem
import ads2.AdPlacement

class SearchRequestJob(
    private val owner: SearchViewModel,
    private val request: SortItem,
    private val keyword: String
) {
    suspend fun run() {
        val state = owner.state.value
        state.bridge.send(
            "/search2/search",
            null,
            request.key,
            null,
            keyword,
            state.selectedCompanyIds.joinToString(","),
            state.isStrict,
            AdPlacement.SEARCH)
    }
}
