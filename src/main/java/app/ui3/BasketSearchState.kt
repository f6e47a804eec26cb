/*
 * Immutable pair of optional basket count text and search placeholder text; toString prints it as
 * State.
 */
package app.ui3

data class BasketSearchState(
    @JvmField val basketCountText: String?,
    @JvmField val searchPlaceholderText: String,
) {
    override fun toString(): String =
        "State(basketCountText=$basketCountText, searchPlaceholderText=$searchPlaceholderText)"
}
