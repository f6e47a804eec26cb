/*
 * Top-level response whose JSON key list decodes into sections; the key is required because it has
 * no default.
 */
package section

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.shared.data.entity.section.SectionsListApiResponse")
data class SectionsListApiResponse(
    @SerialName("list") val sections: List<Section>
) {
    companion object
}
