package app.ui

import android.app.Activity
import android.content.Intent

/**
 * The typed card number is returned as the "manual" extra with RESULT_OK, and then the scanner
 * activity finishes.
 */
fun finishWithManualCode(activity: Activity, input: CharSequence) {
    val intent = Intent()
    intent.putExtra("manual", input.toString())
    activity.setResult(Activity.RESULT_OK, intent)
    activity.finish()
}
