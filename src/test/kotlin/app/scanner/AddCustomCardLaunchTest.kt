package app.scanner

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dormedor.skorolek.MainActivity
import com.dormedor.skorolek.R
import com.dormedor.skorolek.controllers.CardScannerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import onboarding.ui.ComposeDriver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.getOrNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import prefs.PrefKey
import app.lansatec.StandInServerRule
import stub.server.ApiServer
import java.net.URI

/** Custom card: adding an own card ("other store") from the home's "Магазины" tab. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AddCustomCardLaunchTest {
    private val compose = createAndroidComposeRule<MainActivity>()
    private val standIn = StandInServerRule {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
    }

    /** The app is pointed at the stand-in server, and the camera is allowed, before MainActivity starts. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    private fun list(anchor: String): SemanticsNodeInteraction =
        compose.onAllNodes(hasScrollToNodeAction() and hasAnyDescendant(hasText(anchor))).let { it[it.fetchSemanticsNodes().size - 1] }

    /**
     * Custom card: "Добавить карту" → the store chooser → "ДРУГОЙ МАГАЗИН" (the add config of the chooser's
     * non-company entry) → the own card's title → the scanner, where the number is typed by hand; the card API gets
     * the number and the title, the server keeps the own card, and the card stands in the cards rows (drawn by its picture).
     */
    @Test
    fun anOwnCardWithItsTitleIsSavedAndListed() {
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        onboarding.ui.ComposeDriver.closePolicyDialog(compose.mainClock)
        compose.waitUntil(30_000) { shows("Магазины") }
        compose.onNodeWithText("Магазины").performClick()
        compose.waitUntil(20_000) { shows("Бонусные карты") }
        list("Бонусные карты").performScrollToNode(hasText("Добавить карту"))
        compose.onNodeWithText("Добавить карту").performSemanticsAction(SemanticsActions.OnClick)

        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Мясной двор") and hasAnyAncestor(isDialog())).fetchSemanticsNodes().isNotEmpty() }
        // The title dialog keeps the main looper busy (the rule never sees it idle): from here the windows are driven
        // by hand, in steps of the looper and of the rule's frame clock.
        val host = shadowOf(compose.activity)
        compose.mainClock.autoAdvance = false
        compose.onNode(hasText("ДРУГОЙ МАГАЗИН") and hasAnyAncestor(isDialog())).performSemanticsAction(SemanticsActions.OnClick)
        val field = { ComposeDriver.nodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
        assertTrue(ComposeDriver.texts().toString(), until { field() != null })
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Моя аптека"))
        repeat(5) { step() }
        ComposeDriver.click(ComposeDriver.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "ДОБАВИТЬ" } })
        assertTrue(until { host.peekNextStartedActivityForResult() != null })
        val started = host.nextStartedActivityForResult

        val scanner = Robolectric.buildActivity(CardScannerActivity::class.java, started.intent).create().get()
        scanner.findViewById<TextView>(R.id.v_manual).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        (shadowOf(dialog).view as EditText).setText("7700555")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        step()
        host.receiveResult(started.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)

        assertTrue(ComposeDriver.texts().toString(), until { ComposeDriver.pictureCellsBetween("Бонусные карты", "Добавить карту").size == 1 })
        val onServer = URI(standIn.server.baseUrl() + "cards/get_cache?token=" + PrefKey.token.read()).toURL().readText()
        val cards = ApiServer.Json.list(ApiServer.Json.obj(ApiServer.Json.obj(ApiServer.Json.obj(ApiServer.Json.parse(onServer))["data"])["config"])["cards"])
        assertEquals(listOf("Моя аптека" to "7700555"), cards.map { ApiServer.Json.obj(it).let { c -> c["title"] to c["number"] } })

        // The own card, opened, draws the barcode of its number (Code128, the stand-in's type for own cards), and shows the number once.
        ComposeDriver.click(ComposeDriver.pictureCellsBetween("Бонусные карты", "Добавить карту").single())
        assertTrue(ComposeDriver.texts().toString(), until { ComposeDriver.nodes().any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("7700555") } })
        assertEquals(1, ComposeDriver.texts().count { it == "7700555" })
    }

    private fun step() { compose.mainClock.advanceTimeByFrame(); ComposeDriver.step() }

    /** Steps until [done] holds, for 20 s at most (a condition that never holds just steps 20 s). */
    private fun until(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) { if (done()) return true; step() }
        return done()
    }
}
