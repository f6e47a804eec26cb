/*
 * Renders the shown card's code as a barcode PNG and publishes it, together with the card data,
 * into the view model's state. It picks a size by format, encodes with ZXing, converts the bit
 * matrix to black and white pixels, compresses them, then swaps the state atomically.
 */
package app.seldenex

import android.graphics.Color
import androidx.compose.ui.graphics.decodeToImageBitmap
import barcode.BarcodeFormat
import com.google.zxing.BarcodeFormat as ZxingBarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import java.io.ByteArrayOutputStream
import app.messaging.MessageUtils

internal class BarcodeBitmapGenerator(private val viewModel: SeldeNexViewModel) {
    suspend fun generate() {
        val data = viewModel.showData
        val text = data.code
        // findBarcodeType throws IllegalStateException for an unknown zxingType, before the try
        // below is reached.
        val barcodeFormat =
            SeldeNexViewModel.findBarcodeType(data.zxingType)
        // 2D formats get 100. Linear formats get 300 on tablets and 80 elsewhere. The same value
        // is passed as both width and height.
        val dimensions = when (
            SeldeNexViewModel.findBarcodeType(data.zxingType)
        ) {
            BarcodeFormat.Aztec,
            BarcodeFormat.DataMatrix,
            BarcodeFormat.PDF417,
            BarcodeFormat.QRCode -> 100
            else -> if (MessageUtils.deviceData.isTablet) {
                300
            } else {
                80
            }
        }
        val writer = MultiFormatWriter()
        val bitMatrix = try {
            writer.encode(
                text,
                when (barcodeFormat) {
                    BarcodeFormat.Aztec -> ZxingBarcodeFormat.AZTEC
                    BarcodeFormat.Code128 -> ZxingBarcodeFormat.CODE_128
                    BarcodeFormat.DataMatrix -> ZxingBarcodeFormat.DATA_MATRIX
                    BarcodeFormat.EAN8 -> ZxingBarcodeFormat.EAN_8
                    BarcodeFormat.EAN13 -> ZxingBarcodeFormat.EAN_13
                    BarcodeFormat.PDF417 -> ZxingBarcodeFormat.PDF_417
                    BarcodeFormat.QRCode -> ZxingBarcodeFormat.QR_CODE
                    BarcodeFormat.UPCA -> ZxingBarcodeFormat.UPC_A
                },
                dimensions,
                dimensions
            )
        } catch (e: WriterException) {
            throw e
        } catch (e: Exception) {
            throw WriterException(e)
        }

        // The bitmap takes the matrix's own size, not the requested dimensions.
        val width = bitMatrix.width
        val height = bitMatrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            // The pixels are row-major. For example, with width 80 the pixel (3, 2) lands at index
            // 163.
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = when (bitMatrix.get(x, y)) {
                    true -> Color.BLACK
                    else -> Color.WHITE
                }
            }
        }
        val bmp = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
        bmp.setPixels(pixels, 0, width, 0, 0, width, height)
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect.
        bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100 , stream)
        val byteArray = stream.toByteArray()
        // The loop retries until compareAndSet succeeds. The new state ignores the old one, so it
        // replaces it outright, and the image is decoded again on each retry.
        while (true) {
            val old = viewModel.state.value
            val updateState = SeldeNexDetailsState(
                data, if (byteArray != null) {
                    byteArray.decodeToImageBitmap()
                } else null,
            )
            if (viewModel.state.compareAndSet(old, updateState))
                break
        }
    }
}
