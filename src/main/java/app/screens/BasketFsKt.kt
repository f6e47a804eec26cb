/*
 * Builds the basket screen's event handler from the current sheet, host and activity and hands it
 * to the shared basket UI.
 */
package app.screens

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.basket.ui.basketShared
import com.dormedor.skorolek.MainActivity

@Composable
fun BasketFs() {
    val sheet = Layout2.LocalLayer.current
    val host = Layout2.LocalLayout.current
    val activity = LocalActivity.current as MainActivity

    // Keyed on all three, so a new dispatcher is built only when one changes; kind 0 selects the
    // basket branch.
    val event = remember(sheet, host, activity) { EventDispatcher(sheet, host, activity, 0) }
    basketShared(event)
}
