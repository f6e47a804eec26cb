/*
 * Shows the city list screen as a full-screen LazyColumn. A view model and a CitiesState come from
 * AvmLayouts.rememberVm, and the rows are built by citiesList from that state, the hosting
 * MainActivity and the theme colors.
 */
package app.screens

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.CitiesState
import app.ui3.ListLoadViewModel
import com.dormedor.skorolek.MainActivity
import ui.AvmLayouts
import ui.UiTokens

@Composable
fun CitiesFs() {
    val colors = UiTokens.localColors.current
    val activity = LocalActivity.current as MainActivity
    // Kind 0 of FactoryLambda builds a ListLoadViewModel. remember keeps one factory instance
    // across recompositions.
    val factory = remember { FactoryLambda(0) }
    val vmState = AvmLayouts.rememberVm(null) { factory() as ListLoadViewModel }
    val viewModel = vmState.first as ListLoadViewModel
    // The pair's elements are cast unchecked, so a pair of other types fails here with
    // ClassCastException.
    val state = vmState.second as CitiesState
    // The background is applied before the inset padding, so it also fills the area behind the
    // status and navigation bars.
    val t = Modifier.fillMaxSize().background(colors.background).navigationBarsPadding().statusBarsPadding()
    // The row-building lambda is rebuilt only when one of these four keys changes.
    val listContent: LazyListScope.() -> Unit = remember(state, viewModel, activity, colors) { { citiesList(state, activity, colors) } }
    LazyColumn(modifier = t, contentPadding = PaddingValues(vertical = 12.dp), content = { listContent.invoke(this) })
}
