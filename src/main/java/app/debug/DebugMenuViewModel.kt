/*
 * Loads flag values into a baseline map and exposes them as debug menu state. Toggle events edit
 * one feature and enable Apply while the map differs from the baseline. Apply saves the map
 * through FeatureFlagStore.
 */
package app.debug

import android.content.Context
import app.flags.FeatureFlagsManager
import app.ui3.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class DebugMenuViewModel(context: Context) : BaseViewModel<DebugMenuState>() {
    private val _state = MutableStateFlow(
        DebugMenuState(
            featuresList = emptyMap(),
            applyFeaturesChangesEnabled = false
        )
    )

    override val state: StateFlow<DebugMenuState>
        get() = _state
    private val storage = FeatureFlagsManager(context, FeatureFlagsConfig)
    /**
     * Pairs each stored value with the registered feature that has the same key; first throws if
     * no registered feature matches.
     */
    private val features = storage.valuesByKey.map { entry ->
        storage.registeredFeatures.keys.first { it.key == entry.key } to entry.value
    }.toMap()

    /**
     * This must come after features, because Kotlin runs initializers in declaration order.
     */
    init {
        _state.update { previous ->
            previous.copy(
                featuresList = features
            )
        }
    }

    private val flagStore = FeatureFlagStore(context)

    /**
     * A toggle replaces that flag's state, and Apply is enabled while the flags differ from the
     * loaded ones; Apply saves them all (FeatureFlagStore, by feature key).
     */
    fun onEvent(event: DebugMenuEvent) {
        when (event) {
            is DebugMenuEvent.ToggleFeature -> _state.update { current ->
                val edited = current.featuresList.mapValues { entry ->
                    if (entry.key == event.entry.key) FeatureState(entry.value.feature, event.enabled) else entry.value
                }
                // Uses data class equality, so toggling a flag on and back off restores the
                // baseline map and disables Apply again.
                DebugMenuState(edited, edited != features)
            }
            DebugMenuEvent.ApplyFeaturesChanges -> {
                val current = _state.value.featuresList
                flagStore.saveFeatures(LinkedHashMap(current.mapKeys { it.key.key }))
                // The baseline is not reloaded, so later toggles still compare against the values
                // loaded at construction.
                _state.update { it.copy(applyFeaturesChangesEnabled = false) }
            }
        }
    }
}
