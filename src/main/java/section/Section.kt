/*
 * Serializable section entry pairing a type string, read from the JSON key _type, with its data.
 */
package section

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.shared.data.entity.section.Section")
data class Section(
    @SerialName("_type") val type: String,
    val data: SectionData
) {
    companion object
}
