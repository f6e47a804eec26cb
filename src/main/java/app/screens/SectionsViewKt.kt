/*
 * Renders the home sections by passing the list to SectionsShared together with a callback that
 * builds an ActionDispatcher with 17 for each event and invokes it.
 */
package app.screens

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.LocalActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import app.dispatch2.ActionDispatcher
import app.report.ResourceProvider
import app.lansatec.SectionsShared
import app.discount.SectionBase
import com.dormedor.skorolek.MainActivity

@Composable
@ExperimentalMaterial3Api
fun SectionsView(list: List<*>) {
    // The resource set is fixed to Home, the same one HomeViewContent references before calling
    // this view.
    val resources = ResourceProvider.Home
    val activity = (LocalActivity.current as MainActivity)
    val manager = Layout2.LocalLayout.current as SheetHost

    // The sections come from the auth answer, already mapped to SectionBase.
    @Suppress("UNCHECKED_CAST")
    SectionsShared(resources, list as List<SectionBase>) { ActionDispatcher(17, activity, manager)(it) }
}
