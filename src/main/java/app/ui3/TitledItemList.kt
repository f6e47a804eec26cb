/*
 * Generic titled list; T excludes nullable types, so items hold no nulls.
 */
package app.ui3

class TitledItemList<T : Any>(
    val title: String,
    val items: List<T>,
)
