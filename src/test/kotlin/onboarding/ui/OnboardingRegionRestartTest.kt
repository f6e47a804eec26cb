package onboarding.ui

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.company.StandInBackend
import com.dormedor.skorolek.MainActivity
import onboarding.ui.ComposeDriver.idleUntil
import onboarding.ui.ComposeDriver.scrollDownTo
import onboarding.ui.ComposeDriver.tap
import onboarding.ui.ComposeDriver.texts
import org.jetbrains.compose.resources.AndroidContextProvider
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An onboarding in another region, and the home the app restarts into (one process). */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OnboardingRegionRestartTest {
    /**
     * "Нет" → Санкт-Петербург lists that city's shops; two ticked are saved with the region; after the
     * restart the Магазины tab lists that city's shops with "Мои магазины", not the first city's.
     */
    @OptIn(ExperimentalResourceApi::class)
    @Test
    fun anotherRegionsShopsAreSavedAndListedAfterTheRestart() {
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val token = StandInBackend.signIn()
        val first = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtras(Bundle())).setup()
        // The home's Магазины page, under the onboarding, lists the first region's shops.
        assertTrue("no Moscow shops: ${texts()}", idleUntil(120) { "Бонусные карты" in texts() } && scrollDownTo("Бонусные карты", "Аптека Здоровье"))
        tap("Согласиться") // the privacy-policy dialog over the onboarding
        tap("Нет")
        tap("Санкт-Петербург")
        tap("Рыбный ряд")
        tap("Молочный край")
        tap("Включить уведомления")
        val auth = { StandInBackend.get("profile2/auth?token=$token") }
        assertTrue("saveOnboarding never reached the server", idleUntil { auth()["onboarding"] == null })
        @Suppress("UNCHECKED_CAST")
        assertEquals(setOf(5L, 6L), (auth()["companies"] as List<Map<String, Any?>>).map { it["id"] }.toSet())
        assertEquals("Санкт-Петербург", (auth()["city"] as Map<*, *>)["name"])

        val restart = checkNotNull(shadowOf(first.get()).nextStartedActivity) { "no restart" }
        first.pause().stop().destroy()
        Robolectric.buildActivity(MainActivity::class.java, restart).setup().use {
            // The home's Магазины page (the pager lays it out beside the first pages).
            assertTrue("no Saint Petersburg shops: ${texts()}", idleUntil(120) { "Мои магазины" in texts() && "Рыбный ряд" in texts() })
            assertFalse(texts().toString(), "Аптека Здоровье" in texts())
        }
    }
}
