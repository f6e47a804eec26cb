package app.screens

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.LocalActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import app.di.logError
import app.dispatch2.ActionDispatcher
import app.report.ResourceProvider
import app.lansatec.SectionsShared
import com.dormedor.skorolek.MainActivity

@Composable
@ExperimentalMaterial3Api
fun SectionsView(list: List<Any>) {
    val resources = ResourceProvider.Home
    val activity = (LocalActivity.current as MainActivity)
    // Throws ClassCastException unless the enclosing layout is a SheetHost.
    val manager = Layout2.LocalLayout.current as SheetHost

    SectionsShared(resources, list, ActionDispatcher(17, activity, manager))
}

/**
 * Any launch failure, such as a malformed url or no app to handle it, is logged and shown as a
 * long toast instead of crashing.
 */
fun openUrl(url: String, activity: MainActivity) {
    try {
        // Создаём интент для открытия Custom Tabs
        val customTabsIntent = CustomTabsIntent.Builder().build()

        // Открываем Chrome Custom Tabs
        customTabsIntent.launchUrl(activity, Uri.parse(url))
    } catch (e: Exception) {
        logError(e)
        Toast.makeText(
            /* context = */ activity,
            /* text = */ "Невозможно выполнить переход по ссылке",
            /* duration = */ Toast.LENGTH_LONG
        ).show()
    }
}
