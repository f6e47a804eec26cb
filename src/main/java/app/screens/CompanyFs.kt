/*
 * Shows a full-screen company page. The shared company content fills the height left above a
 * bottom navigation bar, and that bar shows a back arrow rather than a menu.
 */
package app.screens

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.LocalActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dormedor.skorolek.MainActivity
import app.discount.CompanyUi2
import app.di.FileUtils
import feature.company.CompanyFsShared

@Composable
fun CompanyFs(companyUi: CompanyUi2) {
    val layoutState = Layout2.LocalLayer.current
    val activity = LocalActivity.current as MainActivity
    val navigator = Layout2.LocalLayout.current
    Column(modifier = Modifier.fillMaxSize()) {
        // Weight 1f gives this column all height not taken by the navigation bar, so the bar stays
        // pinned at the bottom.
        Column(modifier = Modifier.weight(1f)) {
            CompanyFsShared(
                companyUi,
                remember(layoutState, navigator, activity) { EventDispatcher(layoutState, navigator, activity, 1) },
                Modifier,
            )
        }
        NavigationView(showMenu = false, companyUi = companyUi)
    }
}
