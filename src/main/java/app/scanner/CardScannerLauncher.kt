package app.scanner

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import app.report.AddCardData
import com.dormedor.skorolek.controllers.CardScannerActivity
import com.google.zxing.integration.android.IntentIntegrator

private var scanCount = 0

/**
 * Starts the card scanner (CardScannerActivity through zxing's scan intent) for [config]: its hint, its manual-entry
 * text and its barcode formats go in as the extras the scanner reads, the barcode image is asked for when a photo may
 * be sent, and [extras] (e.g. a custom card's title) are added. [onDone] runs when the scanner returns.
 */
fun launchCardScanner(activity: ComponentActivity, config: AddCardData, extras: Bundle?, onDone: () -> Any?) {
    val integrator = IntentIntegrator(activity)
    integrator.setCaptureActivity(CardScannerActivity::class.java)
    integrator.setPrompt("")
    integrator.addExtra("info_text", config.infoText)
    config.manual?.let { integrator.addExtra("manual_desc", it.description) }
    integrator.addExtra("ex_zxing_types", config.exCameraZxingTypes)
    if (config.canSendImage) integrator.setBarcodeImageEnabled(true)
    val intent = integrator.createScanIntent()
    extras?.let { intent.putExtras(it) }
    // Each launch registers its own one-shot entry, unregistered when the scanner returns.
    lateinit var launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>
    launcher = activity.activityResultRegistry.register("card_scanner_${scanCount++}", ActivityResultContracts.StartActivityForResult()) {
        launcher.unregister()
        onDone()
    }
    launcher.launch(intent)
}
