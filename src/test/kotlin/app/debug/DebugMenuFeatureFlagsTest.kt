/*
 * Toggles the only feature flag of a DebugMenuViewModel, applies it, then builds a second view
 * model on the same Application and expects the flag enabled. This shows the applied value
 * outlives the first view model.
 */
package app.debug

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** A flag switched in the debug menu enables Apply, and Apply keeps it for the next menu. */
@RunWith(AndroidJUnit4::class)
class DebugMenuFeatureFlagsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun toggledFlagIsSavedByApplyAndReadByTheNextMenu() {
        val vm = DebugMenuViewModel(app)
        // single() also asserts that exactly one flag is listed.
        val entry = vm.state.value.featuresList.entries.single()
        assertEquals(Feature.TEST_URL, entry.key)
        assertFalse(entry.value.enabled)
        assertFalse(vm.state.value.applyFeaturesChangesEnabled)

        vm.onEvent(DebugMenuEvent.ToggleFeature(entry, true))
        assertTrue(vm.state.value.applyFeaturesChangesEnabled)
        vm.onEvent(DebugMenuEvent.ApplyFeaturesChanges)
        // Applying clears the pending change, so the button is disabled again.
        assertFalse(vm.state.value.applyFeaturesChangesEnabled)

        val next = DebugMenuViewModel(app).state.value.featuresList
        assertTrue(next.getValue(Feature.TEST_URL).enabled)
    }
}
