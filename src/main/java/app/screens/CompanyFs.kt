package app.screens

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.LocalActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dormedor.skorolek.MainActivity
import app.discount.CompanyUi2
import app.di.FileUtils
import feature.company.CompanyFsShared

@Composable
fun CompanyFs(companyUi: CompanyUi2) {
    val layoutState = Layout2.LocalLayer.current
    val activity = LocalActivity.current as MainActivity
    val navigator = LocalAppCallbacks.current
    Column(modifier = Modifier.fillMaxSize()) {
        // The weight gives the shared content all remaining height, keeping the navigation bar
        // pinned at the bottom.
        Column(modifier = Modifier.weight(1f)) {
            CompanyFsShared(
                companyUi,
                { target -> navigator.open(target, layoutState, activity) },
                null,
            )
        }
        NavigationView(showMenu = false, companyUi = companyUi)
    }
}

/** Opens the link in a Custom Tab; shows a toast when that is not possible. */
internal fun openUrl(url: String, activity: MainActivity) {
    // Any exception here is logged and turned into a long toast instead of crashing, including
    // when nothing can open the link.
    try {
        val intent = CustomTabsIntent.Builder().build()
        intent.launchUrl(activity, Uri.parse(url))
    } catch (e: Exception) {
        FileUtils.logException(e)
        Toast.makeText(activity, "Невозможно выполнить переход по ссылке", Toast.LENGTH_LONG).show()
    }
}
