package app.norsara

import androidx.lifecycle.lifecycleScope
import app.adblock.db.MappedFlow
import app.discount.AlertUi
import app.discount.CompanyUi2
import app.discount.ConfirmationUi
import app.discount.DefaultFlows
import app.discount.SuspendErrorHandler
import app.messaging.MessageUtils.collectInScope
import app.screens.SheetHost
import app.sync.TransformFlow
import app.ui3.CombinedFlow
import app.ui3.RubricEditViewModel
import app.ui3.VisibilityCheck
import com.dormedor.skorolek.MainActivity
import feature.debugmenu.DebugMenuViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import prefs.PrefKey

/**
 * Run once by the home content (MainScreenContent's LaunchedEffect). Its body is
 * InitSubscriptionsCoroutine's: it starts every global UI subscription in [activity]'s lifecycle
 * scope, so the collectors live as long as the activity and show their dialogs on [sheetHost].
 */
class HomeLaunchTask(val sheetHost: SheetHost, val activity: MainActivity) {
    @Suppress("UNCHECKED_CAST")
    fun run() {
        val scope = activity.lifecycleScope
        // An alert becomes a dismissible centre dialog with its title and message.
        AlertUi.alertFlow.collectInScope(scope) { alert ->
            MessageDisplayTask(sheetHost).apply { message = alert }.run()
        }
        (ConfirmationUi.events as Flow<ConfirmationUi>)
            .collectInScope(scope, NorsaRaCoroutine(sheetHost, null) as suspend (ConfirmationUi) -> Unit)
        // The notification-request dialog: the two default flows (combined through
        // SuspendErrorHandler), the notification cancel time and the companies list go through
        // VisibilityCheck; each distinct result reaches HideLayoutTask.
        val defaults = MappedFlow<Any?>(
            CombinedFlow(DefaultFlows.emptyFlowOne, DefaultFlows.emptyFlowTwo, SuspendErrorHandler(3, null)), 4
        )
        val cancelTime = MappedFlow<Any?>(PrefKey.notifRequestCancelTime.observe(), 1)
        val visibility = TransformFlow(
            arrayOf(defaults, cancelTime, CompanyUi2.companies),
            VisibilityCheck(4, null) as suspend (Any?, Any?, Any?) -> Any?
        )
        (visibility.distinctUntilChanged() as Flow<Boolean>).collectInScope(scope) { visible ->
            HideLayoutTask(sheetHost).apply { this.visible = visible }.run()
        }
        (RubricEditViewModel.events as Flow<Any?>)
            .collectInScope(scope, ShowBasketCoroutine(sheetHost, null) as suspend (Any?) -> Unit)
        // Reacts only to true: the debug menu opens as an overlay.
        DebugMenuViewModel.debugEnabled
            .collectInScope(scope, ToggleBasketCoroutine(sheetHost, activity, null) as suspend (Boolean) -> Unit)
    }
}
