package app.screens

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.invite.MenuFs
import com.dormedor.skorolek.MainActivity

/**
 * The menu screen in a sheet: its events (UiMarker) go to an EventDispatcher of kind 3 built for
 * this layer.
 */
@Composable
fun MenuImpl() {
    val sheetHost = Layout2.LocalLayout.current as SheetHost
    val modal = Layout2.LocalLayer.current as ModalEntry
    val activity = LocalActivity.current as MainActivity
    val dispatcher = remember(sheetHost, modal, activity) { EventDispatcher(activity, sheetHost, modal) }
    MenuFs { dispatcher(it) }
}
