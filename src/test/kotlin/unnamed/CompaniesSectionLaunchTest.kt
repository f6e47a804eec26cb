package unnamed

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dormedor.skorolek.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import app.lansatec.StandInServerRule

/** J11: the home's "Магазины" tab (CompaniesSectionShared) lists the shops of the server. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CompaniesSectionLaunchTest {
    private val compose = createAndroidComposeRule<MainActivity>()
    private val standIn = StandInServerRule()

    /** The app is pointed at the stand-in server before MainActivity starts. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** J11: from the start, the "Магазины" tab shows "Все магазины" with the server's shops. */
    @Test
    fun theShopsTabListsTheServersShops() {
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        compose.waitUntil(30_000) { shows("Магазины") }
        compose.onNodeWithText("Магазины").performClick()
        compose.waitUntil(20_000) { shows("Все магазины") }
        compose.waitUntil(20_000) { shows("Северный") }
        // Each cell's shop name has a size (the cells of "Мои магазины", "Все магазины", "Сегодня новые").
        for (name in compose.onAllNodesWithText("Северный").fetchSemanticsNodes()) assertTrue(name.size.height > 0)
    }
}
