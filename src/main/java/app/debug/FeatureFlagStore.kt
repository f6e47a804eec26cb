/*
 * Serializes the whole feature map to JSON and stores it under one SharedPreferences key.
 */
package app.debug

import android.content.Context
import android.content.SharedPreferences
import java.util.LinkedHashMap
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Class for saving feature flags to the [SharedPreferences].
 *
 * @param context is used to access shared preferences.
 */
class FeatureFlagStore(context: Context) {

    private val sharedPrefs: SharedPreferences =
        context.getSharedPreferences("FEATURE_FLAGS_PREFS", Context.MODE_PRIVATE)

    fun saveFeatures(features: LinkedHashMap<String, FeatureState>) {
        val edit = sharedPrefs.edit()

        val value = Json

        val serializer =
            MapSerializer(String.serializer(), FeatureState.serializer())

        // Stores the map, keyed by feature key, as one JSON string that replaces any previously
        // saved map.
        edit.putString(FEATURES, value.encodeToString(serializer, features))

        // commit writes synchronously, so the values are persisted by the time saveFeatures
        // returns.
        edit.commit()
    }

    private companion object {
        const val FEATURES = "FEATURES"
    }

}
