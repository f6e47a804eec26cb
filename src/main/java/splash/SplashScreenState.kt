/*
 * Splash state: a loading-finished flag, plus an optional app-open ad config and its id.
 */
package splash

import ads2.AdConfigModel

data class SplashScreenState(
    val startLoadingCompleted: Boolean,
    val adsAppOpenBlock: AdConfigModel?,
    val adsAppOpenBlockId: String?,
)
