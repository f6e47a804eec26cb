package feature.debugmenu

import android.app.Application
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.company.StandInBackend
import app.domains.DomainManager
import com.dormedor.skorolek.MainActivity
import onboarding.ui.ComposeDriver
import onboarding.ui.ComposeDriver.idleUntil
import onboarding.ui.ComposeDriver.tap
import onboarding.ui.ComposeDriver.texts
import org.jetbrains.compose.resources.AndroidContextProvider
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** A shake of the device opens the debug menu over the home. */
@RunWith(AndroidJUnit4::class)
class DebugMenuShakeTest {
    @OptIn(ExperimentalResourceApi::class)
    @Before
    fun createResourcesProvider() {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** A shake shows the environments and the flags (under them the labelled apply button); picking "Test" stores its domain as selected_base_url. */
    @Test
    fun shakeOpensTheMenuWhoseEnvironmentSwitchSetsTheBaseUrl() {
        val token = StandInBackend.signIn()
        StandInBackend.get("profile2/saveOnboarding?token=$token&city_id=1&company_ids=1") // not a first run
        val sensors = app.getSystemService(SensorManager::class.java)
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtras(Bundle())).setup().use {
            assertTrue(idleUntil { texts().any { it.startsWith("Поиск") } }) // the bar's "Поиск в <region>"
            val accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            fun accelerate(x: Float) = shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(x, 0f, 9.8f)).setTimestamp(1L).build())
            accelerate(3f) // holding the phone: no menu
            repeat(10) { ComposeDriver.step() }
            assertTrue("Test" !in texts())
            accelerate(30f)
            assertTrue("no debug menu: ${texts()}", idleUntil { "Prod" in texts() && "Test" in texts() })
            tap("FeatureFlags")
            assertTrue(idleUntil { "Тестовый режим" in texts() })
            assertTrue("the apply button has no label: ${texts()}", "Применить изменения" in texts())
            // The switch restarts the app 1 s later (and ends the process), so the row is clicked without running the clock.
            ComposeDriver.click(ComposeDriver.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Test" } })
            assertEquals(DomainManager.getValue("Test"), app.getSharedPreferences("app_config", 0).getString("selected_base_url", null))
        }
    }
}
