/*
 * Compares the requested value with the two DefaultFlows values and only logs problems: the first
 * flow differs, the second is null, or both the request and the second flow are already true;
 * syncConsentState(true) runs whatever the outcome.
 */
package app.discount

import app.messaging.MessageUtils
import app.util3.syncConsentState

internal class NotifEnabler(private val enabled: Boolean) {
  suspend operator fun invoke() {
    if (
      enabled != DefaultFlows.emptyFlowOne.value
    ) {
      MessageUtils.logMessage("NotifEnabled.enableNotifApi(): isEnabledOs match error")
    }
    val curEnabledApi = DefaultFlows.emptyFlowTwo.value
    if (curEnabledApi == null) MessageUtils.logMessage("NotifEnabled.enableNotifApi(): curEnabledApi null")
    if (enabled && curEnabledApi == true) MessageUtils.logMessage("NotifEnabled.enableNotifApi(): Already enabled")
    syncConsentState(true)
  }
}
