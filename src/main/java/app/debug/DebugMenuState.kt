/*
 * Holds each feature's flag state and whether the Apply action is enabled.
 */
package app.debug

data class DebugMenuState(
    val featuresList: Map<Feature, FeatureState>,
    val applyFeaturesChangesEnabled: Boolean,
)
