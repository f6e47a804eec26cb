/*
 * Holds a manual entry's description, read from the "desc" key under a fixed serial name.
 */
package app.company

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dormedor.shared.data.entity.company.ManualApiModel")
data class ManualApiModel(
    @SerialName("desc")
    val description: String
)
