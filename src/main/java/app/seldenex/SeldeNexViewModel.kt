package app.seldenex

import barcode.BarcodeFormat
import kotlinx.coroutines.flow.MutableStateFlow
import app.messaging.MessageUtils
import app.report.ShowCardData
import app.ui3.BaseViewModel

/**
 * Shows one card. State starts empty, and onStart launches BarcodeBitmapGenerator in the app
 * scope, which fills in the data and the barcode image.
 */
class SeldeNexViewModel(
    val showData: ShowCardData
) : BaseViewModel<SeldeNexDetailsState>() {

    override val state = MutableStateFlow(SeldeNexDetailsState(
        data = null,
        barCodeBitmap = null
    ))

    override fun onStart() {
        MessageUtils.launchInAppScope {
            BarcodeBitmapGenerator(this@SeldeNexViewModel)
                .generate()
        }
    }

    companion object {
        @JvmStatic
        fun findBarcodeType(
            zxingType: String
        ): BarcodeFormat {
            // The match is exact and case-sensitive against the enum names. For example, "EAN13"
            // gives EAN13, while "ean13" throws IllegalStateException.
            return BarcodeFormat.values()
                .firstOrNull { it.name == zxingType }
                ?: error("Wrong code format")
        }
    }
}
