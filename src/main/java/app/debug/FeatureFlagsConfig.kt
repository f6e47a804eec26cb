package app.debug

/** The flags the debug menu offers, each with its state before anything is saved: all off. */
object FeatureFlagsConfig {
    val features: Map<Feature, Boolean> = mapOf(Feature.TEST_URL to false)
}
