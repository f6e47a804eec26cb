package app.callback

import app.remote.dto.CategoryCount
import app.ui3.TextPatterns

/**
 * Builds the suggestion index from the category counts (FlowSink kind 2): every category name is
 * an item, and each word of the name, lower-cased with commas, hyphens and whitespace runs as word
 * breaks (as the search query is split), indexes the names that contain it.
 */
fun ResultCallback(counts: List<*>): ResultCallback {
    val names = counts.map { (it as CategoryCount).category }
    val wordIndex = LinkedHashMap<String, MutableList<String>>()
    for (name in names) {
        val words = name.lowercase().replace(',', ' ').replace('-', ' ')
            .replace(TextPatterns.whitespace, " ").split(' ').filter { it.isNotEmpty() }.toSet()
        for (word in words) wordIndex.getOrPut(word) { ArrayList() }.add(name)
    }
    return ResultCallback(names.map { ResultCallback.Item(it) }, wordIndex)
}
