package app.norsara

import androidx.lifecycle.lifecycleScope
import app.screens.SheetHost
import com.dormedor.skorolek.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Run once by the home content (MainScreenContent's LaunchedEffect): starts InitSubscriptionsCoroutine
 * in [activity]'s lifecycle scope, so the global UI subscriptions live as long as the activity and
 * show their dialogs on [sheetHost].
 */
class HomeLaunchTask(val sheetHost: SheetHost, val activity: MainActivity) {
    @Suppress("UNCHECKED_CAST")
    fun run() {
        activity.lifecycleScope.launch(
            block = InitSubscriptionsCoroutine(sheetHost, activity, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
