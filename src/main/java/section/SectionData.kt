/*
 * Holds a section's optional payload; every field defaults to null, so JSON missing any of these
 * keys still decodes.
 */
package section

import discount.DiscountListData
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.data.rubric.Rubric

@Serializable
@SerialName("com.example.shared.data.entity.section.SectionData")
data class SectionData(
    val title: String? = null,
    @SerialName("api_uri") val apiUri: String? = null,
    @SerialName("all_rubrics3") val allRubrics: List<Rubric>? = null,
    @SerialName("rubrics3") val rubrics3: List<Rubric>? = null,
    @SerialName("list_data") val discounts: DiscountListData? = null
) {
    companion object
}
