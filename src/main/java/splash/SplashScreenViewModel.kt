package splash

import app.messaging.MessageUtils
import app.ui3.BaseViewModel
import app.user.UserInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The splash screen's view model (the startup continuations take it; app/search ContentLambda
 * kind 1 builds it as SplashViewModel). [notificationsEnabled] is the OS notification setting
 * MainScreenContent reads: once the app's init is done, the user's data is requested with it
 * (NotificationsContinuation), and its answer completes the loading.
 */
class SplashScreenViewModel(private val notificationsEnabled: Boolean) : BaseViewModel<SplashScreenState>() {
    private val _state = MutableStateFlow(SplashScreenState(false, null, null))

    override val state: StateFlow<SplashScreenState>
        get() = _state

    override fun onStart() {
        MessageUtils.launchInScope(newJob()) {
            MessageUtils.initKmpDeferred.await()
            NotificationsContinuation(this@SplashScreenViewModel, notificationsEnabled)(this)
        }
    }

    /**
     * The loading is complete, with the app-open ad block of [userInfo]; a failed request (null)
     * completes it too, without an ad, so the app still proceeds.
     */
    fun onLoaded(userInfo: UserInfo?) {
        _state.value = SplashScreenState(true, null, userInfo?.appOpenId)
    }
}
