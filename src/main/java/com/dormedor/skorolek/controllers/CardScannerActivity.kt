/*
 * Runs a single-shot barcode scan through the ZXing embedded CaptureManager, imported here as
 * CaptureController. onCreate builds the binding from hand-found views, then starts decoding. It
 * uses the ex_zxing_types extra to narrow the decoder's formats, and fills an optional info panel
 * from the info_text and manual_desc extras. The resume, pause, destroy, state-saving and
 * permission callbacks are forwarded to the capture object. Key presses go to the barcode view
 * first.
 */
package com.dormedor.skorolek.controllers

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBindings
import com.dormedor.skorolek.databinding.CardScannerActivityBinding
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.dormedor.skorolek.R
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import listeners.ActionClickListener
import app.messaging.MessageUtils
import app.scanmap.BarcodeFormats
import com.journeyapps.barcodescanner.CaptureManager as CaptureController
import java.util.Locale

@StabilityInferred(parameters = 0)
class CardScannerActivity : Activity() {

    /**
     * Assigned in onCreate before any forwarded callback uses it; because it is lateinit, reading
     * it earlier throws.
     */
    private lateinit var capture: CaptureController
    private lateinit var binding: CardScannerActivityBinding

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Views are looked up by hand; the first missing one aborts with its resource name
        val view = layoutInflater.inflate(R.layout.card_scanner_activity, null, false)
        val infoText = ViewBindings.findChildViewById<TextView>(view, R.id.v_info_text)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.v_info_text))
        val infoWrapper = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.v_info_wrapper)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.v_info_wrapper))
        val manual = ViewBindings.findChildViewById<TextView>(view, R.id.v_manual)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.v_manual))
        val root = view as LinearLayout
        val zxing = ViewBindings.findChildViewById<DecoratedBarcodeView>(view, R.id.v_zxing)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.v_zxing))

        // The binding is assembled from the views found above rather than inflated by its own
        // factory, so its content, frame, secondaryText and primaryText members are cast to
        // concrete view types wherever they are used.
        binding = CardScannerActivityBinding(root, infoText, infoWrapper, manual, zxing)
        setContentView(root)

        // The capture reads its settings from the launching intent and the saved bundle, and must
        // exist before decode() and the lifecycle forwards below.
        capture = CaptureController(this, binding.content as DecoratedBarcodeView)
        capture.initializeFromIntent(intent, bundle)

        // Single scan: the first result goes to the capture's callback
        capture.decode()

        // extras!! throws if the activity was started without extras. The list is lowercased and
        // split on commas without trimming, so a space after a comma makes that name fail to
        // match. Each piece is matched case-insensitively against BarcodeFormats.FORMATS,
        // unmatched pieces are logged and dropped, and an absent extra gives an empty list.
        val zxingTypes = intent.extras!!.getString("ex_zxing_types")?.lowercase(Locale.getDefault())
            ?.let {
                it.split(",").map {
                    BarcodeFormats.FORMATS.firstOrNull { type -> type.name.equals(it, ignoreCase = true) }
                        .apply { if (this == null) MessageUtils.logMessage("no zxing type:$it") }
                }.filterNotNull()
            }
            ?: emptyList()

        // Listed names are excluded, not selected. With ex_zxing_types "a,b", where only a matches
        // an entry, b is logged and the decoder gets every format except a. An absent extra leaves
        // all formats enabled.
        val formats = BarcodeFormats.FORMATS
            .filter { !zxingTypes.contains(it) }

        (binding.content as DecoratedBarcodeView).barcodeView.setDecoderFactory(
            DefaultDecoderFactory(formats)
        )

        extractIntentData()
    }

    private fun extractIntentData() {
        val infoText: String? = intent.extras!!.getString("info_text")
        val button: String? = intent.extras!!.getString("manual_desc")
        (binding.frame as RelativeLayout).visibility =
            if (infoText == null && button == null) View.GONE else View.VISIBLE
        // The wrapper is hidden only when both extras are absent. Otherwise each present extra
        // shows its own view, and an absent one hides just that view.
        if (infoText != null) {
            (binding.secondaryText as TextView).text = infoText
        } else {
            (binding.secondaryText as TextView).visibility = View.GONE
        }

        // The manual view gets an ActionClickListener built from the manual_desc text; without
        // that extra it is hidden and gets no listener.
        if (button != null) {
            (binding.primaryText as TextView).setOnClickListener(ActionClickListener(8, this, button))
        } else {
            (binding.primaryText as TextView).visibility = View.GONE
        }

    }

    /**
     * Forwarded so the capture's camera handling follows the activity's own lifecycle.
     */
    override fun onResume() {
        super.onResume()
        capture.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
    }

    /**
     * Forwarded after super so the capture can add its state to the same bundle that
     * initializeFromIntent reads back on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture.onSaveInstanceState(outState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The barcode view gets the key first; only keys it does not consume reach the default
        // handling.
        return (binding.content as DecoratedBarcodeView).onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Forwarded so the capture sees the result of the camera permission request it makes.
        val capture = capture
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

}
