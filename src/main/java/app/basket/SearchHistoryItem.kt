/*
 * Holds one search-history entry, its text and an Int time, with a toString labelled
 * SearchHistorySq.
 */
package app.basket

data class SearchHistoryItem(val text: String, val time: Int) {
    override fun toString(): String = "SearchHistorySq(text=$text, time=$time)"
}
