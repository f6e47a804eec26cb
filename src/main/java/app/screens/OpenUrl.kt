package app.screens

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import app.di.FileUtils

/**
 * Opens a banner or slider link of a section in a Custom Tab. A link nothing can open is logged,
 * not thrown.
 */
fun openUrl(url: String, activity: Activity) {
    try {
        CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(url))
    } catch (e: Exception) {
        FileUtils.logException(e)
    }
}
