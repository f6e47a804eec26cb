package app.tallato

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.lansatec.LaunchedHome
import onboarding.ui.ComposeDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Launched: the server's product-card partner banner shows on a discount's details, opens the partner site and its sheet. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PartnerBannerInDetailsTest {
    /** The banner loaded at the home's start shows on the details; a tap opens its url, its mark the partner sheet. */
    @Test
    fun detailsShowThePartnerBannerAndATapOpensItsSite() = LaunchedHome.run {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        ComposeDriver.tap("Продукты")
        ComposeDriver.tap("Молоко 3,2%, 1 л")
        // The stand-in's "productCardBanner" of the default city.
        assertTrue("details: ${ComposeDriver.texts()}", ComposeDriver.idleUntil { "Доставка за 30 минут" in ComposeDriver.texts() })
        app.clearNextStartedActivities()
        ComposeDriver.tap("Доставка за 30 минут")
        val open = checkNotNull(app.nextStartedActivity)
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("https://delivery.example", open.dataString)
        // Its "Реклама" mark opens the partner sheet, whose licence link goes to the banner's link handler.
        ComposeDriver.tap("Реклама")
        assertTrue("no sheet: ${ComposeDriver.texts()}", ComposeDriver.idleUntil { ComposeDriver.texts().any { it.startsWith("Вы уходите на сайт Доставка Пример") } })
        ComposeDriver.tap("Лицензия Банка России ОГРН 0000000000000")
        assertEquals("https://delivery.example/about", checkNotNull(app.nextStartedActivity).dataString)
    }
}
