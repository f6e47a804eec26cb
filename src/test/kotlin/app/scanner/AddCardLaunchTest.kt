package app.scanner

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dormedor.skorolek.MainActivity
import com.dormedor.skorolek.R
import com.dormedor.skorolek.controllers.CardScannerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** Adding a loyalty card from the home's "Магазины" tab. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AddCardLaunchTest {
    private val compose = createAndroidComposeRule<MainActivity>()
    private val standIn = StandInServerRule {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
    }

    /** The app is pointed at the stand-in server, and the camera is allowed, before MainActivity starts. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    /** The section's list: the innermost scrollable list that shows [anchor] (the home pager holds it too). */
    private fun list(anchor: String): SemanticsNodeInteraction =
        compose.onAllNodes(hasScrollToNodeAction() and hasAnyDescendant(hasText(anchor))).let { it[it.fetchSemanticsNodes().size - 1] }

    /**
     * "Добавить карту" → the store chooser (the server's addable stores) → a store → the scanner, where the
     * number is typed by hand; its result, handed back to the activity, reaches the server's cards/update, and the
     * card stands in the cards rows, between "Бонусные карты" and "Добавить карту".
     */
    @Test
    fun aNumberTypedForAChosenStoreIsSavedAndTheCardIsListed() {
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        onboarding.ui.ComposeDriver.closePolicyDialog(compose.mainClock)
        compose.waitUntil(30_000) { shows("Магазины") }
        compose.onNodeWithText("Магазины").performClick()
        compose.waitUntil(20_000) { shows("Бонусные карты") }
        list("Бонусные карты").performScrollToNode(hasText("Добавить карту"))
        compose.onNodeWithText("Добавить карту").performSemanticsAction(SemanticsActions.OnClick)

        val inChooser = hasText("Мясной двор") and hasAnyAncestor(isDialog())
        compose.waitUntil(20_000) { compose.onAllNodes(inChooser).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(inChooser).performSemanticsAction(SemanticsActions.OnClick)
        val host = shadowOf(compose.activity)
        compose.waitUntil(20_000) { host.peekNextStartedActivityForResult() != null }
        val started = host.nextStartedActivityForResult

        val scanner = Robolectric.buildActivity(CardScannerActivity::class.java, started.intent).create().get()
        val manual = scanner.findViewById<TextView>(R.id.v_manual)
        // The manual entry shows a label to tap (the layout's own text; the extra titles the dialog).
        manual.measure(0, 0)
        assertTrue("manual entry: \"${manual.text}\" ${manual.measuredWidth}px", manual.text.isNotBlank() && manual.measuredWidth > 0)
        manual.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        (shadowOf(dialog).view as EditText).setText("4600000000008")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        host.receiveResult(started.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)

        compose.waitUntil(20_000) { cardCells().size == 1 }
        val onServer = URI(standIn.server.baseUrl() + "cards/get_cache?token=" + PrefKey.token.read()).toURL().readText()
        val cards = ApiServer.Json.list(ApiServer.Json.obj(ApiServer.Json.obj(ApiServer.Json.obj(ApiServer.Json.parse(onServer))["data"])["config"])["cards"])
        assertEquals(listOf(3 to "4600000000008"), cards.map { ApiServer.Json.obj(it).let { c -> ApiServer.Json.i(c["store_id"]) to c["number"] } })
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)

        // The card, opened, draws the barcode of its number (an EAN-13 store: a valid 13-digit number).
        cardCells().single().config[SemanticsActions.OnClick].action!!.invoke()
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("4600000000008").fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * The cards in the list's cards part (its title up to the add-card cell), each drawn by its picture: read after the
     * rule's sync (which runs the main looper) and a layout of the roots (Robolectric draws no frames).
     */
    private fun cardCells(): List<androidx.compose.ui.semantics.SemanticsNode> {
        compose.onAllNodesWithText("Бонусные карты").fetchSemanticsNodes()
        return onboarding.ui.ComposeDriver.run { layout(); pictureCellsBetween("Бонусные карты", "Добавить карту") }
    }
}
