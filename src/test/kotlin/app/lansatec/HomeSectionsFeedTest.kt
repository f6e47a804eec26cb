package app.lansatec

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dormedor.skorolek.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stub.server.ApiServer
import java.io.File

/** The home's section tabs come from the server, and a tab shows its section's feed. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeSectionsFeedTest {
    private val compose = createAndroidComposeRule<MainActivity>()
    private val standIn = StandInServerRule()

    /** The app is pointed at the stand-in server before MainActivity starts. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** A fresh user sees the tabs of the server's sections; a tap on "Продукты" shows that section's discounts. */
    @Test
    fun tabsAreTheServersSectionsAndATabShowsItsFeed() {
        val titles = ApiServer.Json.list(ApiServer.Json.obj(ApiServer.Json.parse(File("stubs/server/data.json").readText()))["discounts"])
            .map { ApiServer.Json.obj(it)["text"] as String }
        onboarding.ui.ComposeDriver.closePolicyDialog(compose.mainClock)
        compose.waitUntil(30_000) { shows("Продукты") }
        compose.onNodeWithText("Мои рубрики").assertExists()
        compose.onNodeWithText("Для дома и здоровья").assertExists()
        compose.onNodeWithText("Продукты").performClick()
        compose.waitUntil(20_000) { titles.any(::shows) }
    }
}
