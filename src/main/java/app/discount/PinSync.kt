package app.discount

import app.messaging.MessageUtils
import app.remote.flow.ItemApiHolder
import prefs.PrefKey

/**
 * Sends the pin change of [company] (the instance before the toggle) to the server
 * (companies2/pin). On success the message is published for the company screen; on failure the
 * list as it was before the change is put back and the error is logged.
 */
suspend fun syncPinChange(message: String, company: CompanyUi2, companiesOld: List<CompanyUi2>?) {
    try {
        ItemApiHolder.service.pinCompany(PrefKey.token.read(), if (company.pinned) "0" else "1", company.id)
        CompanyUi2.messages.emit(message)
    } catch (e: Exception) {
        CompanyUi2.companies.value = companiesOld
        MessageUtils.logMessage("pinCompany error: " + e.message)
    }
}
