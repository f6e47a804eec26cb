/*
 * Composes a partner banner from a full TallaToUiModel and collects every url its link handler
 * receives. The test then checks the shown description and that a tap on the title hands over the
 * banner's own url. AppMetrica is activated first because the banner reports its show and click
 * there.
 */
package app.tallato

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import app.discount.SearchTab
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import raldavia.model.RaldaviaPartnerInfo
import raldavia.model.TallaToUiModel

/** The partner banner shows its texts and a tap hands its url to the link handler. */
@RunWith(AndroidJUnit4::class)
class PartnerBannerTest {
    /**
     * The compose rule hosts the banner without an activity of the app's own.
     */
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun bannerShowsItsTextsAndATapOpensItsUrl() {
        // The partner info carries a separate licence url, so the single url handed over on a tap
        // tells apart the banner link and the partner link.
        val model = TallaToUiModel(
            id = "b1", image = "", url = "https://partner.example/cashback", prioritization = 10,
            backgroundColor = "#FFF3E0", title = "Кешбэк 10% на продукты", description = "По карте партнёра до конца месяца",
            textColor = "#3E2723",
            partner = RaldaviaPartnerInfo("Банк Пример", "Лицензия № 0000", "https://partner.example/license", "web", null, "Реклама. Банк Пример"),
            erid = "erid-demo-1", screens = listOf(SearchTab.Rubrics),
        )
        // The banner reports its show and click to AppMetrica, which must be activated as the app does.
        AppMetrica.activate(ApplicationProvider.getApplicationContext(),
            AppMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build())
        // Records each url in the order the handler passed as TallaTo's second argument receives
        // them.
        val opened = mutableListOf<String>()
        compose.setContent { TallaTo(model, { opened += it }) }

        compose.onNodeWithText("По карте партнёра до конца месяца").assertExists()
        compose.onNodeWithText("Кешбэк 10% на продукты").performClick()
        // Exactly one entry, the banner's url, shows that one tap opened the link once.
        assertEquals(listOf("https://partner.example/cashback"), opened)
    }
}
