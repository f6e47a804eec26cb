/*
 * Stores the notifications flag in SplashViewModel.cachedFlag, then loads user info through
 * BannersLoader and passes it to the splash view model's onLoaded, or null if loading fails.
 */
package splash

import app.user.UserInfo
import kotlinx.coroutines.flow.flow
import app.remote.flow.BannersLoader
import app.ui3.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class NotificationsContinuation(
    private val viewModel: SplashScreenViewModel,
    private val notificationsEnabled: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SplashViewModel.cachedFlag = notificationsEnabled
        // Joining a single-element list gives that element unchanged, so the loader receives
        // "notifications_disabled" only when notifications are off.
        val disabled = if (!notificationsEnabled) {
            listOf("notifications_disabled").joinToString(",")
        } else {
            null
        }
        // The catch covers only errors raised while loading, not errors in the collect block.
        flow<Any?> { BannersLoader(disabled ?: "").emitTo(this) }
            .catch { viewModel.onLoaded(null) }
            .collect { viewModel.onLoaded(it as UserInfo) }
    }
}
