package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.lansatec.StandInServerRule
import com.dormedor.skorolek.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rubric feed shows the server's custom banner (a tap opens its link) and banner slider between discounts.
 *  The rubric feed shows the server's native ad; "Убрать рекламу" starts the ad-free period, which drops it
 *  and the basket's. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h3000dp-xhdpi")
class AdFreeRewardLaunchTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInServerRule()).around(compose)

    private fun shows(text: String, substring: Boolean = false) =
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()

    /** The ad views the feed shows (the ad stand-ins write "Ad: <unit>"). */
    private fun ads(): Int {
        fun count(v: View): Int = (if (v is TextView && v.text.startsWith("Ad:")) 1 else 0) +
            (if (v is ViewGroup) (0 until v.childCount).sumOf { count(v.getChildAt(it)) } else 0)
        return count(compose.activity.window.decorView)
    }

    /** Nodes showing no text: the banner (clickable) and the slider (a horizontal scroll of clickable slides). */
    private fun textless(n: SemanticsNode): Boolean =
        SemanticsProperties.Text !in n.config && SemanticsProperties.ContentDescription !in n.config && n.children.all(::textless)

    /** The feed in tree order: P a discount's "В список" pill, B a custom banner (a clickable without text), S a banner slider. */
    private fun feed(): List<Pair<Char, SemanticsNode>> {
        fun walk(n: SemanticsNode): List<Pair<Char, SemanticsNode>> = when {
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "В список" } == true -> listOf('P' to n)
            SemanticsProperties.HorizontalScrollAxisRange in n.config && textless(n) &&
                n.children.count { SemanticsActions.OnClick in it.config } >= 2 -> listOf('S' to n)
            SemanticsActions.OnClick in n.config && textless(n) -> listOf('B' to n)
            else -> n.children.flatMap(::walk)
        }
        return walk(compose.onRoot().fetchSemanticsNode())
    }

    @Test
    fun theRewardDropsTheFeedsAds() {
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        onboarding.ui.ComposeDriver.closePolicyDialog(compose.mainClock)
        compose.waitUntil(30_000) { shows("Продукты") }
        compose.onNodeWithText("Продукты").performClick()
        compose.waitUntil(20_000) { ads() > 0 }
        compose.waitForIdle()
        // The banner stands before the 3rd discount, the slider before the 7th.
        val feed = feed()
        val at = feed.map { it.first }.joinToString("").indexOf("PPBPPPPSP")
        assertTrue(feed.map { it.first }.joinToString(""), at >= 0)
        val banner = feed[at + 2].second
        compose.runOnUiThread { banner.config[SemanticsActions.OnClick].action!!.invoke() }
        compose.waitForIdle()
        assertEquals("https://partner.example/cashback", shadowOf(compose.activity).nextStartedActivity?.dataString)
        compose.onNodeWithText("Магазины").performClick()
        compose.waitUntil(20_000) { shows("Убрать рекламу") }
        // The row's tap shows the rewarded video once it has loaded (a tap before that is the first commit's crash).
        compose.waitUntil(20_000) { app.ui3.SettingsViewModel.ratingsFlow.value != null }
        compose.onAllNodesWithText("Убрать рекламу")[0].performClick()
        compose.waitUntil(20_000) { shows("Без рекламы", substring = true) }
        compose.onNodeWithText("Продукты").performClick()
        compose.waitUntil(20_000) { shows("акци", substring = true) }
        compose.waitForIdle()
        compose.waitUntil(10_000) { ads() == 0 }
        // So does the basket (its slot is an inline banner): a discount goes in, the bar's basket button (under its count) opens it.
        compose.onAllNodesWithText("В список")[0].performClick()
        compose.waitUntil(10_000) { shows("1") }
        compose.onNodeWithText("1").performClick()
        compose.waitUntil(20_000) { shows("Список покупок") }
        compose.waitForIdle()
        assertEquals(0, ads())
    }
}
