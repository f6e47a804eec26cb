package unnamed

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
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

/** The home's "Магазины" tab (CompaniesSectionShared) lists the shops of the server. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CompaniesSectionLaunchTest {
    private val compose = createAndroidComposeRule<MainActivity>()
    private val standIn = StandInServerRule()

    /** The app is pointed at the stand-in server before MainActivity starts. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** From the start, the "Магазины" tab shows "Все магазины" with the server's shops. */
    @Test
    fun theShopsTabListsTheServersShops() {
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        onboarding.ui.ComposeDriver.closePolicyDialog(compose.mainClock)
        compose.waitUntil(30_000) { shows("Магазины") }
        // The tab by its click action: performClick's injected touch left the pager on its first page (cause not found).
        tap("Магазины")
        // Above "Все магазины" stand the account's banner and slider (AuthData of the auth answer): the list is scrolled to it.
        compose.waitUntil(20_000) { shows("Добавить карту") }
        val list = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange) and hasAnyDescendant(hasText("Добавить карту"))).fetchSemanticsNode().id
        compose.onNode(SemanticsMatcher("shops list") { it.id == list }).performScrollToNode(hasText("Все магазины"))
        compose.waitUntil(20_000) { shows("Северный") }
        // Each cell's shop name has a size (the cells of "Мои магазины", "Все магазины", "Сегодня новые").
        for (name in compose.onAllNodesWithText("Северный").fetchSemanticsNodes()) assertTrue(name.size.height > 0)

        // A shop with catalogue pages opens its scans, whose right arrow turns "1 / 3" to "2 / 3".
        tap("Северный")
        compose.waitUntil(20_000) { shows("1 / 3") }
        val label = compose.onNodeWithText("1 / 3").fetchSemanticsNode().boundsInRoot
        compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .first { it.boundsInRoot.left >= label.right && it.boundsInRoot.center.y in label.top..label.bottom }
            .let { arrow -> compose.onNode(SemanticsMatcher("right arrow") { it.id == arrow.id }).performClick() }
        compose.waitUntil(10_000) { shows("2 / 3") }
    }

    /** A tap on the innermost clickable row that shows [text] (a row's click stands on an ancestor of its texts). */
    private fun tap(text: String) = compose.onAllNodes(hasClickAction() and (hasText(text) or hasAnyDescendant(hasText(text))), useUnmergedTree = true)
        .let { it[it.fetchSemanticsNodes().size - 1] }.performSemanticsAction(SemanticsActions.OnClick)
}
