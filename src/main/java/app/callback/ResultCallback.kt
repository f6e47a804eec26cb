package app.callback

/**
 * The index the search suggestions are drawn from (app.ui3.TextPatterns.scope): the names it can
 * suggest, and for each word the names that contain it.
 */
class ResultCallback(
    val items: List<Item>,
    val wordIndex: Map<String, List<String>>,
) {
    class Item(val name: String)
}
