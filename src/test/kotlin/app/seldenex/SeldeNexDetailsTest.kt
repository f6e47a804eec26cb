package app.seldenex

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.messaging.MessageUtils
import app.report.DeviceData
import app.report.ShowCardData
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** The card barcode screen as an opened card shows it (SeldeNexDetails, which creates its view model). */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SeldeNexDetailsTest {
    @get:Rule
    val compose = createComposeRule()

    /** The opened card shows its title, the barcode of its number once drawn, and closes on "Закрыть". */
    @Test
    fun openedCardShowsItsBarcodeAndCloses() {
        MessageUtils.deviceData = DeviceData("robolectric", "", "http://127.0.0.1/api")
        val card = ShowCardData("cards/show", "cards/delete", "#1E88E5", "Code128", "2200123", "Номер карты", "", "Зелёная корзина", "", null)
        var closed = false
        compose.setContent { SeldeNexDetails(card) { closed = true } }

        compose.onNodeWithText("Зелёная корзина").assertExists()
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("2200123").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Закрыть").performClick()
        assertTrue(closed)
    }
}
