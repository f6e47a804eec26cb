package app.remote.flow

import app.messaging.MessageUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * A tapped push's open_api_url (MainActivity's push extras): called in the app scope through
 * [confirmFlow]; a failure is only logged, as ErrorLoggingContinuation's case 19 logs it.
 */
fun callOpenApiUrl(openApiUrl: String) {
    MessageUtils.launchInAppScope {
        confirmFlow(openApiUrl)
            .catch { MessageUtils.logMessage("sendNotification err $it") }
            .collect()
    }
}
