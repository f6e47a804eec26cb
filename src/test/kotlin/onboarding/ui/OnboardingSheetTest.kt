package onboarding.ui

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.company.StandInBackend
import com.yandex.mobile.ads.common.MobileAds
import com.dormedor.skorolek.MainActivity
import onboarding.ui.ComposeDriver.idleUntil
import onboarding.ui.ComposeDriver.tap
import onboarding.ui.ComposeDriver.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import androidx.compose.ui.graphics.luminance
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.jetbrains.compose.resources.AndroidContextProvider
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The first-run onboarding sheet the home opens when the splash's answer asks for it. */
@RunWith(AndroidJUnit4::class)
class OnboardingSheetTest {
    /** The system creates the resources library's manifest provider at start; Robolectric does not. */
    @OptIn(ExperimentalResourceApi::class)
    @Before
    fun createResourcesProvider() {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var token: String

    @Before
    fun newUser() {
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        token = StandInBackend.signIn()
        // Granted already, so the permission request answers at once (no system dialog).
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun onboarding() = StandInBackend.get("profile2/auth?token=$token")["onboarding"]

    @Suppress("UNCHECKED_CAST")
    private fun firstShopOfRegion(): Map<String, Any?> =
        (StandInBackend.get("companies2/getCompanies?token=$token")["companies"] as List<Map<String, Any?>>).first()

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtras(Bundle())).setup()

    /**
     * A first run shows the privacy-policy dialog, whose button gives the ads consent and closes it, over the region question;
     * "Да", then "Включить уведомления" with no shop ticked sends nothing and says "Нужно выбрать
     * минимум один магазин" (the rule); with a shop ticked it saves region and shop on the server (profile2/saveOnboarding).
     */
    @Test
    fun firstRunSavesTheRegionAndAShopOnlyOnceOneIsTicked() {
        assertNotNull(onboarding())
        val shop = firstShopOfRegion()
        launch().use {
            assertTrue("no onboarding sheet: ${texts()}", idleUntil { "Ваш регион Москва?" in texts() })
            // Over it, the privacy-policy dialog: its text dark (light theme), its button on screen; the button closes it.
            fun policy() = texts().firstOrNull { it.startsWith("Продолжая пользоваться приложением") && "«Политика конфиденциальности»" in it }
            assertTrue("no policy dialog: ${texts()}", idleUntil { policy() != null })
            val policy = policy()!!
            assertTrue(ComposeDriver.textColor(policy).luminance() < 0.2f)
            val button = ComposeDriver.node("Согласиться").boundsInWindow
            assertTrue("button at $button", button.width > 0f && button.top >= 0f && button.bottom <= app.resources.displayMetrics.heightPixels)
            tap("Согласиться")
            assertTrue("dialog still open: ${texts()}", idleUntil { policy !in texts() })
            // The button gave the ads library the user's consent (the stand-in keeps it; the library has no getter).
            assertEquals(true, MobileAds::class.java.getDeclaredField("userConsent").apply { isAccessible = true }.get(MobileAds))
            tap("Да")
            tap("Включить уведомления")
            assertTrue("no message: ${texts()}", idleUntil { "Нужно выбрать минимум один магазин" in texts() })
            // The alert draws its message dark on its light background (the light theme).
            assertTrue(ComposeDriver.textColor("Нужно выбрать минимум один магазин").luminance() < 0.2f)
            assertNotNull(onboarding())

            tap(shop["name"] as String)
            tap("Включить уведомления")
            assertTrue("saveOnboarding never reached the server", idleUntil { onboarding() == null })
            @Suppress("UNCHECKED_CAST")
            val pinned = (StandInBackend.get("profile2/auth?token=$token")["companies"] as List<Map<String, Any?>>).map { it["id"] }
            assertEquals(listOf(shop["id"]), pinned)
        }
    }
}
