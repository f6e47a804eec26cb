package app.seldenex

import androidx.compose.ui.graphics.ImageBitmap
import app.report.ShowCardData

/**
 * Both fields stay null until the barcode generation fills them.
 */
public data class SeldeNexDetailsState(
    val data: ShowCardData?,
    val barCodeBitmap: ImageBitmap?
)
