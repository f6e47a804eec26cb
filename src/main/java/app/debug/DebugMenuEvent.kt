package app.debug

/** What the feature-flags page of the debug menu sends to [DebugMenuViewModel.onEvent]. */
sealed interface DebugMenuEvent {
    /** A flag's switch was moved to [enabled]. */
    data class ToggleFeature(val entry: Map.Entry<Feature, FeatureState>, val enabled: Boolean) : DebugMenuEvent

    /** The Apply button: the edited flags are saved. */
    data object ApplyFeaturesChanges : DebugMenuEvent
}
