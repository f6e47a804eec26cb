/*
 * Pairs a list of untyped items with a nullable next URI.
 */
package app.ui3

data class ListData(
    val nextUri: String?,
    val list: List<Any>
)
