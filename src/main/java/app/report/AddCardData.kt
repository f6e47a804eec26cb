package app.report

import addcard.AddCardCompanyManualInfo

/**
 * How a company's loyalty card is added (the company's add data): its card API ([manualSupported]), the hint shown
 * over the camera ([infoText]), whether a photo of the card may be sent ([canSendImage]), the manual-entry text, if
 * the company allows entering the code by hand ([manual]), and the barcode formats the scanner accepts
 * ([exCameraZxingTypes]).
 */
data class AddCardData(
    val manualSupported: String,
    val infoText: String,
    val canSendImage: Boolean,
    val manual: AddCardCompanyManualInfo?,
    val exCameraZxingTypes: String
)
