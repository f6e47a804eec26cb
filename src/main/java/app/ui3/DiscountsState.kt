/*
 * Holds the discounts list state: its items, company visibility and upIdx.
 */
package app.ui3

data class DiscountsState(
    val showCompanies: Boolean,
    val discountsListItems: List<UiAction>,
    val upIdx: Int
)
