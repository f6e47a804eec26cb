package providers

import app.ui3.SplashViewModel

/**
 * The view-model factory MainScreenContent remembers (LazyResourceFactory's case 20): each call
 * builds a new [SplashViewModel], the readiness gate before home.
 */
class Provider(val kind: Int) : () -> SplashViewModel {
    override fun invoke(): SplashViewModel = SplashViewModel()
}
