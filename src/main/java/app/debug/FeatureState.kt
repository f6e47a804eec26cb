package app.debug

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Feature state data object, that has the feature and its enable state.
 *
 * @param feature the feature.
 * @param enabled enable state of the feature.
 */
@Serializable
@SerialName("com.dormedor.skorolek.ui.debugMenu.FeatureState")
data class FeatureState(
    val feature: Feature,
    val enabled: Boolean,
)
