package cards

/**
 * Receives the outcome of a card scan (CardScanner): the scanned [code] and its zxing format name
 * ([zxingType]), the path of the saved barcode image ([imagePath]) and the code typed by hand
 * ([manual]); any of them may be null when the scanner did not return it.
 */
interface AddCardListener {
    fun cardResult(code: String?, zxingType: String?, imagePath: String?, manual: String?)
}
