package barcode

/**
 * The barcode kinds a loyalty card can be drawn with; a card's zxingType names one of these
 * constants exactly.
 */
enum class BarcodeFormat {
    Aztec,
    Code128,
    DataMatrix,
    EAN8,
    EAN13,
    PDF417,
    QRCode,
    UPCA,
}
