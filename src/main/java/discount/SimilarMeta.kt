/*
 * Serializable pair of integer counts named my and total.
 */
package discount

import kotlinx.serialization.Serializable

@Serializable
data class SimilarMeta(
    val my: Int,
    val total: Int
)
