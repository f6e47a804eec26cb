package app.scanner

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.report.AddCardData
import app.scanmap.CardScanner
import kotlinx.coroutines.launch

/**
 * Starts the card scanner for [config] through the program's CardScanner (camera permission, then CardScannerActivity
 * through zxing's scan intent, its result handed back by a ResultFragment under request code 71): its hint, its
 * manual-entry text and its barcode formats go in as the extras the scanner reads, and [extras] (e.g. a custom card's
 * title) are added. The scanned or typed number goes to the store's card API with [extras] as its further parameters
 * (AddCardResult); [onDone] runs then.
 */
fun launchCardScanner(activity: ComponentActivity, config: AddCardData, extras: Bundle?, onDone: () -> Any?) {
    activity.lifecycleScope.launch {
        CardScanner(activity as AppCompatActivity, config, AddCardResult(config, onDone, extras), extras).scan()
    }
}
