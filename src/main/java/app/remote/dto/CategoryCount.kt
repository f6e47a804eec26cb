package app.remote.dto

/**
 * One entry of the suggestion counts: a category id and how many discounts it holds.
 */
data class CategoryCount(
    val category: String,
    val count: Int,
)
