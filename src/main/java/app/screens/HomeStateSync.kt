/*
 * Fetches the current push token and, only if it is non-null and differs from the home state's
 * stored token, syncs it in the app-wide scope.
 */
package app.screens

import app.di.FileUtils.appScope
import app.messaging.MessageUtils.launchInScope
import app.ui3.AuthUiState
import app.ui3.syncFcmToken
import app.util.CommonHelpers.Companion.fetchPushToken

suspend fun HomeStateSync(homeState: AuthUiState) {
    fetchPushToken()?.let { currentFcmToken ->
        if (currentFcmToken != homeState.fcmToken) {
            launchInScope(
                appScope()
            ) { syncFcmToken(currentFcmToken) }
        }
    }
}
