package app.ui3

import app.discount.ErrorLoggingContinuation
import app.remote.flow.BannersLoader
import app.ui.FlowAdapter
import kotlinx.coroutines.flow.catch

internal class NotificationsSaveAction(private val store: AdsViewModel, private val enabled: Boolean) {

    suspend operator fun invoke() {
        val r = store
        val s = enabled

        AuthBridge.notificationsEnabled = s

        // When disabled, the single tag "notifications_disabled" is sent; when enabled, null is
        // sent.
        FlowAdapter(BannersLoader(if (!s) setOf<String>("notifications_disabled").joinToString(",") else null, null))
            .catch(ErrorLoggingContinuation(3, 14, null))
            .collect(CompanyPickerCollector(s,r))
    }
}
