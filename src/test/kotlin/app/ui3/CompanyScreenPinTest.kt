package app.ui3

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.lansatec.LaunchedHome
import onboarding.ui.ComposeDriver.idleUntil
import onboarding.ui.ComposeDriver.scrollDownTo
import onboarding.ui.ComposeDriver.tap
import onboarding.ui.ComposeDriver.texts
import androidx.activity.ComponentActivity
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import onboarding.ui.ComposeDriver.step
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import prefs.PrefKey
import stub.server.ApiServer.Json
import java.net.URI

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CompanyScreenPinTest {
    /** The user's pinned shops ("my shops", whose new discounts are notified) as the server has them. */
    @Suppress("UNCHECKED_CAST")
    private fun pinned(): List<Int> {
        val base = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app_config", Context.MODE_PRIVATE).getString("selected_base_url", null)!!
        val body = URI(base + "profile2/auth?token=" + PrefKey.token.read()).toURL().readText()
        return (Json.obj(Json.obj(Json.parse(body))["data"])["companies"] as List<Map<String, Any?>>).map { (it["id"] as Number).toInt() }
    }

    /**
     * From the start, a shop without scans (Аптека Здоровье) on the "Магазины" tab opens its company screen, whose
     * pin button adds it to "my shops" on the server (the message comes once the server has it); the unpin asks first
     * ("Удалить") and takes it off the server. Back on the list, a second shop's screen shows no message of the first's.
     */
    @Test
    fun aShopWithoutScansOpensItsScreenWherePinAndUnpinReachTheServer() = LaunchedHome.run {
        tap("Магазины")
        // Above "Все магазины" stand the account's banner and slider.
        assertTrue(idleUntil { "Бонусные карты" in texts() } && scrollDownTo("Бонусные карты", "Аптека Здоровье"))
        tap("Аптека Здоровье")
        tap("Добавить в мои магазины")
        val messages = listOf("Магазин добавлен в мои магазины", "Магазин удалён из моих магазинов")
        assertTrue("no pin message", idleUntil { messages[0] in texts() })
        assertEquals(listOf(10), pinned())
        tap("Убрать из моих магазинов")
        tap("Удалить")
        assertTrue("no unpin message", idleUntil { messages[1] in texts() })
        assertEquals(emptyList<Int>(), pinned())
        assertTrue("the pin label did not come back", idleUntil { "Добавить в мои магазины" in texts() })
        // Back (the messages, then the screen) to the list, and the second shop opens without them.
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as ComponentActivity
        repeat(4) { if ("Добавить в мои магазины" in texts()) { activity.onBackPressedDispatcher.onBackPressed(); repeat(5) { step() } } }
        assertTrue(scrollDownTo("Аптека Здоровье", "Лапка"))
        tap("Лапка")
        assertTrue(idleUntil { "Добавить в мои магазины" in texts() })
        assertFalse("a stale message: ${texts()}", idleUntil(3) { messages.any { it in texts() } })
    }
}
