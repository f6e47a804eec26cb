package app.flags

import android.content.Context
import app.debug.Feature
import app.debug.FeatureFlagsConfig
import app.debug.FeatureState
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Reads the feature flags: the registered ones with their default states, overlaid with the states
 * FeatureFlagStore saved (JSON under FEATURES in FEATURE_FLAGS_PREFS).
 */
class FeatureFlagsManager(context: Context, config: FeatureFlagsConfig) {
    val registeredFeatures: Map<Feature, Boolean> = config.features

    /** Every registered flag's state by its key; a saved state wins over the default. */
    val valuesByKey: Map<String, FeatureState> = run {
        val saved = context.getSharedPreferences("FEATURE_FLAGS_PREFS", Context.MODE_PRIVATE)
            .getString("FEATURES", null)
            ?.let { Json.decodeFromString(MapSerializer(String.serializer(), FeatureState.serializer()), it) }
            .orEmpty()
        registeredFeatures.entries.associate { (feature, enabled) ->
            feature.key to (saved[feature.key] ?: FeatureState(feature, enabled))
        }
    }
}
