/*
 * Holds one search-history entry's text and time, printed under the SearchHistoryDb label.
 */
package app.adblock.db

data class SearchHistory(
    val text: String,
    @JvmField
    val time: Int,
) {
    override fun toString(): String = "SearchHistoryDb(text=$text, time=$time)"
}
