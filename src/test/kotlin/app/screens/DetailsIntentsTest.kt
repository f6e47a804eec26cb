package app.screens

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.lansatec.LaunchedHome
import com.dormedor.skorolek.controllers.CompanyMapActivity
import onboarding.ui.ComposeDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.graphics.luminance
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Launched: the details screen's share, complaint, addresses and partner-link actions start their intents. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DetailsIntentsTest {
    /** Each action of a feed discount's details hands its intent to the system. */
    @Test
    fun detailsActionsHandOffTheirIntents() = LaunchedHome.run {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        fun started(text: String): Intent {
            app.clearNextStartedActivities()
            ComposeDriver.tap(text)
            return checkNotNull(app.nextStartedActivity) { "\"$text\" started nothing" }
        }
        ComposeDriver.tap("Продукты")
        ComposeDriver.tap("Молоко 3,2%, 1 л")
        assertTrue(ComposeDriver.idleUntil { "Пожаловаться" in ComposeDriver.texts() })
        // At 360dp each action of the bottom bar has a size on screen, the bar leaves the details room, and
        // its labels and the price read dark on the light theme.
        val screen = ComposeDriver.nodes().first().size
        for (action in listOf("Назад", "Поделиться", "Адреса и контакты", "Все акции магазина", "Похожие")) {
            val b = ComposeDriver.node(action).boundsInRoot
            assertTrue("$action: $b", b.width > 0 && b.height in 1f..screen.height / 6f && b.right <= screen.width)
        }
        for (text in listOf("Назад", "79")) assertTrue(text, ComposeDriver.textColor(text).luminance() < 0.2f)

        val share = started("Поделиться")
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        @Suppress("DEPRECATION") val send = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Молоко 3,2%, 1 л"))

        val complaint = started("Пожаловаться").dataString!!
        // The subject names the discount and the user's id (saved by the start).
        assertTrue(complaint, complaint.startsWith("mailto:info@support.example?subject=") && Regex("№1001 \\d+$").containsMatchIn(complaint))

        assertEquals(CompanyMapActivity::class.java.name, started("Адреса и контакты").component!!.className)
        assertEquals(1, CompanyMapActivity.companyData!!.companyId)

        val link = started("Все акции магазина")
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertTrue(link.dataString, link.dataString!!.endsWith("discounts/list?company_ids=1"))

        // With no app for mail or links on the device, the complaint and the link fail quietly: the details stay.
        app.checkActivities(true)
        ComposeDriver.tap("Пожаловаться")
        ComposeDriver.tap("Все акции магазина")
        assertTrue("Похожие" in ComposeDriver.texts())
        app.checkActivities(false)

        // "Похожие" opens the similar discounts, its back arrow drawn (a painter Compose can paint).
        ComposeDriver.tap("Похожие")
        assertTrue(ComposeDriver.idleUntil { ComposeDriver.nodes().any {
            "Назад" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && it.size.width > 0 } })
    }
}
