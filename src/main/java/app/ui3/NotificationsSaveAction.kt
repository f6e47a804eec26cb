/*
 * Saves the notifications choice by storing the flag in SplashViewModel.cachedFlag. It then loads
 * banners and hands each UserInfo to CompanyPickerCollector, with the flag passed as forceRefresh.
 * Load errors go to ErrorLoggingContinuation.
 */
package app.ui3

import app.discount.ErrorLoggingContinuation
import app.remote.flow.BannersLoader
import app.user.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal class NotificationsSaveAction(private val store: AdsViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {

    constructor(store: AdsViewModel, enabled: Boolean, completion: Any?) : this(store, enabled)

    override suspend fun invoke(scope: CoroutineScope) {
        val r = store
        val s = enabled

        SplashViewModel.cachedFlag = s

        // When enabled, the loader gets an empty string; when disabled, it gets
        // "notifications_disabled".
        flow<Any?> { BannersLoader((if (!s) setOf<String>("notifications_disabled").joinToString(",") else null).orEmpty()).emitTo(this) }.map { it as UserInfo }
            .catch { ErrorLoggingContinuation(3, 14, null).invoke(this, it, null) }
            .collect(CompanyPickerCollector(s,r))
    }
}
