package app.ui3

import app.messaging.getInitKmpDeferred
import kotlinx.coroutines.flow.update

/**
 * Waits for init, then keeps proceedAfterSplash from current state.
 */
suspend fun markLoaded(viewModel: SplashViewModel) {

    getInitKmpDeferred().await()

    viewModel.state.update { SplashState(true, it.proceedAfterSplash) }
}
