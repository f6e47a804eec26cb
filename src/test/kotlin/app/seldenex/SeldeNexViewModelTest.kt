/*
 * Checks the card view model from two sides. After onStart, its state flow carries the card's data
 * and, once drawn, a bitmap of the card number in the card's EAN13 format, which is a linear code.
 * The companion's findBarcodeType turns a format name into a BarcodeFormat.
 */
package app.seldenex

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.messaging.MessageUtils
import app.report.DeviceData
import app.report.ShowCardData
import barcode.BarcodeFormat
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SeldeNexViewModelTest {
    private val card = ShowCardData(
        showApi = "cards/show", delApi = "cards/delete", bgColor = "#FF8000",
        zxingType = "EAN13", code = "460123456789", codeTitle = "Номер карты", desc = "",
        title = "Магазин", logo = "", imageUrl = null
    )

    @Test
    fun startDrawsTheBarcodeOfTheCardNumber() {
        // The device data is set before the view model is built, the same way the details screen
        // test does it.
        MessageUtils.deviceData = DeviceData("robolectric", "", "http://127.0.0.1/api")
        val vm = SeldeNexViewModel(card)

        vm.onStart()
        // first suspends until a state with a drawn bitmap arrives, and withTimeout fails the test
        // after ten seconds instead of letting it hang.
        val state = runBlocking { withTimeout(10_000) { vm.state.first { it.barCodeBitmap != null } } }

        assertEquals(card, state.data)
        // A linear code on a phone is drawn 80 pixels high.
        assertEquals(80, state.barCodeBitmap!!.height)
    }

    @Test
    fun barcodeTypeIsMatchedByExactConstantName() {
        assertEquals(BarcodeFormat.QRCode, SeldeNexViewModel.findBarcodeType("QRCode"))
        // Only the exact constant name matches, so the underscore spelling throws
        // IllegalStateException and is not mapped to QRCode.
        assertThrows(IllegalStateException::class.java) { SeldeNexViewModel.findBarcodeType("QR_CODE") }
    }
}
