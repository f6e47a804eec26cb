/*
 * Waits for initKmpDeferred, then replaces the splash state with true first, keeping
 * proceedAfterSplash.
 */
package app.ui3

import app.messaging.MessageUtils.initKmpDeferred
import kotlinx.coroutines.flow.update

suspend fun markLoaded(viewModel: SplashViewModel) {

    initKmpDeferred.await()

    viewModel.state.update { SplashState(true, it.proceedAfterSplash) }
}
