/*
 * Pairs a title with a mutable list of untyped items.
 */
package app.ui3

class Section(
    val title: String,
    val items: ArrayList<Any>
)
