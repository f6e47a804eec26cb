/*
 * Carries one rubric together with its rubric2-level fields and a rubric1 sort key; SerialName
 * maps the camelCase properties to snake_case keys.
 */
package app.data.rubric

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Rubric(
    val id: Int,
    val name: String,
    val sort: Int,
    @SerialName("rubric2_id")
    val rubric2Id: Long,
    @SerialName("rubric2_name")
    val rubric2Name: String,
    @SerialName("rubric2_sort")
    val rubric2Sort: Int,
    @SerialName("rubric1_sort")
    val rubric1Sort: Int
) {
    companion object
}
