package app.search

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.adblock.db.LoadBasketDiscounts
import app.adblock.db.SearchHistory
import app.company.StandInBackend
import com.dormedor.skorolek.MainActivity
import java.net.URI
import onboarding.ui.ComposeDriver
import onboarding.ui.ComposeDriver.idleUntil
import onboarding.ui.ComposeDriver.nodes
import onboarding.ui.ComposeDriver.tap
import onboarding.ui.ComposeDriver.tapDescribed
import onboarding.ui.ComposeDriver.texts
import org.jetbrains.compose.resources.AndroidContextProvider
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.compose.ui.graphics.luminance
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The search from the home's bottom bar, as a user runs it in MainActivity against the stand-in server. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SearchScreenTest {
    private fun history() = @Suppress("UNCHECKED_CAST")
        (LoadBasketDiscounts(2, null).invoke(null, null) as List<SearchHistory>).map { it.text }.sorted()

    /** Types [text] into the search field, as the keyboard does. */
    private fun type(text: String) {
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ComposeDriver.step()
    }


    /** The node showing exactly [text] last (the sheet over the home), for a text the home also shows. */
    private fun last(text: String) = nodes().last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    /** The minus of [text]'s history row (the clickable inside the row), while that row shows. */
    private fun minus(text: String) = nodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        .firstNotNullOfOrNull { n -> n.parent!!.children.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }

    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * The bar's "Поиск" opens the search screen (SheetHost.showSearch) with the server's
     * suggestions. A query submitted with "Найти" is stored in the history (lowercased) and shows the
     * rows the server finds for it; the shop picker narrows them to the chosen shop; a tapped
     * suggestion is the next query, with other rows; "Очистить" shows the history, where a row's minus
     * deletes it; an empty query is searched (every row of the chosen shop) and not stored.
     */
    @OptIn(ExperimentalResourceApi::class)
    @Test
    fun queriesShopFilterSuggestionsHistoryAndEmptyQuery() {
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        // The system creates the resources library's manifest provider at start; Robolectric does not.
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        val token = StandInBackend.signIn()
        // The user has been through the onboarding and picked two shops of the region (its companies).
        URI(StandInBackend.server.baseUrl() + "profile2/saveOnboarding?token=$token&city_id=1&company_ids=1,4").toURL().readText()
        Robolectric.buildActivity(MainActivity::class.java).setup().use {
            idleUntil { "СОРТИРОВКА" in texts() }
            tap(texts().last { it.startsWith("Поиск") })
            assertTrue("search screen: ${texts()}", idleUntil { "МАГАЗИНЫ" in texts() })

            type("Хлеб")
            tapDescribed("Найти")
            assertTrue(idleUntil { history() == listOf("хлеб") })
            assertTrue("results: ${texts()}", idleUntil { "7 акций" in texts() })

            tap("МАГАЗИНЫ")
            last("Северный").parent!!.click()
            tap("Выбрать")
            assertTrue("filtered: ${texts()}", idleUntil { "МАГАЗИНЫ 1" in texts() && "Хлеб Бородинский, 400 г" in texts() })
            // The active filter's pill is filled with the dark primary text colour: its label reads light.
            assertTrue(ComposeDriver.textColor("МАГАЗИНЫ 1").luminance() > 0.8f)
            assertFalse("Батон нарезной, 350 г" in texts())

            type("Мол")
            assertTrue("suggestions: ${texts()}", idleUntil { "молоко" in texts() })
            tap("молоко")
            assertTrue("results: ${texts()}", idleUntil { "Молоко 3,2%, 1 л" in texts() && "Хлеб Бородинский, 400 г" !in texts() })
            assertEquals(listOf("молоко", "хлеб"), history())

            tapDescribed("Очистить")
            assertTrue("history: ${texts()}", idleUntil { "хлеб" in texts() })
            // The history row's minus deletes that text, and the row leaves the list.
            minus("хлеб")!!.click()
            assertTrue(idleUntil { history() == listOf("молоко") })
            assertTrue("history: ${texts()}", idleUntil { minus("хлеб") == null })

            tapDescribed("Найти")
            @Suppress("UNCHECKED_CAST")
            val all = ((StandInBackend.get("search2/search?token=$token&company_ids=1")["list_data"] as Map<String, Any?>)["list"] as List<Map<String, Map<String, Any?>>>)[0]["data"]!!["title"]
            assertTrue("empty query: ${texts()}", idleUntil { all in texts() })
            assertEquals(listOf("молоко"), history())
        }
    }
}
