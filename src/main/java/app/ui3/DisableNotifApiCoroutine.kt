/*
 * Builds a coroutine block that disables notifications through NotifApiSettings whatever it finds.
 * First it compares the passed OS flag with DefaultFlows.emptyFlowOne and reads
 * DefaultFlows.emptyFlowTwo. It only logs a mismatch, an OS already disabled, a null API flag or
 * an API flag already false.
 */
package app.ui3

import app.discount.DefaultFlows
import app.messaging.MessageUtils
import app.notif.NotifApiSettings
import kotlinx.coroutines.CoroutineScope

/** Проверяет текущие флаги уведомлений (только логирует расхождения) и выключает уведомления через API. */
internal fun verifyAndDisableNotifApi(osEnabled: Boolean): suspend CoroutineScope.() -> Unit = {
    if (osEnabled != DefaultFlows.emptyFlowOne.value) {
        MessageUtils.logMessage("MenuVm.verifyAndDisableNotifApi(): isEnabledOs match error")
    }
    if (!osEnabled) {
        MessageUtils.logMessage("MenuVm.verifyAndDisableNotifApi(): Os already disabled")
    }
    val curEnabledApi = DefaultFlows.emptyFlowTwo.value
    if (curEnabledApi == null) {
        MessageUtils.logMessage("MenuVm.disableNotifApi(): curEnabledApi null")
    }
    if (curEnabledApi == false) {
        MessageUtils.logMessage("MenuVm.verifyAndDisableNotifApi(): Api already disabled")
    }
    NotifApiSettings.setEnabled(false)
}
