/*
 * Describes, under a fixed serial name, what adding a company needs: an api value, optional manual
 * details, a photo flag and two text settings.
 */
package app.company

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only manual has a default, so input may omit it while every other key is required.
 */
@Serializable
@SerialName("com.dormedor.shared.data.entity.company.AddData")
data class AddData(
    val api: String,
    val manual: ManualApiModel? = null,
    @SerialName("is_send_photo")
    val isSendPhoto: Boolean,
    @SerialName("ex_camera_zxing_types")
    val exCameraZxingTypes: String,
    @SerialName("info_text")
    val infoText: String
)
