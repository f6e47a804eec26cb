package cleanup

import ads.AppOpenAdManager

/**
 * What MainActivity.onDestroy releases that outlives the activity: the app-open ad load of the
 * splash, whose callback and pending timeout hold on to the destroyed activity.
 */
object ActivityCleanup {
    fun release() = AppOpenAdManager.reset()
}
