package le

import kotlinx.serialization.Serializable

/**
 * The answer of search2/getSuggestions: the number of found discounts per category id.
 */
@Serializable
data class CategoryModel(
    val counts: Map<String, Int>? = null,
)
