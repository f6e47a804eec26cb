/*
 * Reports a changed notification-enabled value by updating the cache and launching sendOsInfo in
 * the app scope with errors swallowed. Because it is launched, run does not wait for the request.
 */
package app.ui3

import app.discount.NotifEnabled
import app.di.FileUtils
import app.messaging.MessageUtils
import app.remote.RemoteApiHolder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

class SendOsInfoJob(
    private val value: NotifEnabled
) {
    suspend fun run() {
        val cached = SplashViewModel.cachedFlag
        val enabled = value.isEnabled
        // Only a change of an already known value is reported
        if (cached != null && enabled != SplashViewModel.cachedFlag) {
            // The value is cached before sending, so a failed request is not retried for the same
            // value.
            SplashViewModel.cachedFlag = enabled
            val os = MessageUtils.deviceData.os
            val enabledBits = MessageUtils.toBinaryString(enabled)
            flow { emit(RemoteApiHolder.service.sendOsInfo(os, enabledBits)) }
                .catch { }
                .launchIn(FileUtils.appScope())
        }
    }
}
