/*
 * List entry grouping untyped items; only items is kept as a property.
 */
package app.ui3

class ItemsByKey(
    key: String,
    val items: List<Any>,
) : ListItem()
