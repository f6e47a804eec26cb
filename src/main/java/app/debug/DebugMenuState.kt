package app.debug

/**
 * Values are typed Any, so a feature's value need not be Boolean.
 */
data class DebugMenuState(
    val featuresList: Map<Feature, Any>,
    val applyFeaturesChangesEnabled: Boolean,
)
