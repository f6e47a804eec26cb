package com.dormedor.skorolek.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.journeyapps.barcodescanner.DecoratedBarcodeView

/**
 * The views of R.layout.card_scanner_activity: the info text and its wrapper, the manual-entry
 * link and the scanner view.
 */
class CardScannerActivityBinding(
    private val rootView: LinearLayout,
    val secondaryText: TextView,
    val frame: RelativeLayout,
    val primaryText: TextView,
    val content: DecoratedBarcodeView
) : ViewBinding {
    override fun getRoot(): View = rootView
}
