package app.scanmap

import com.google.zxing.BarcodeFormat

/**
 * Every format the scanner can decode; the card scanner leaves out the ones a store excludes.
 */
object BarcodeFormats {
    @JvmField
    val FORMATS: List<BarcodeFormat> = BarcodeFormat.values().toList()
}
