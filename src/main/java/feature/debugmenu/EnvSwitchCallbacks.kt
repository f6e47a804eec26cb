package feature.debugmenu

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper

/**
 * Runs once the token is cleared after an environment switch (CallbackDispatcher kind 10): the
 * app restarts 1000 ms later on the main thread, so the next start reads the new base URL.
 */
class RestartAfterEnvSwitch(
    private val viewModel: DebugMenuViewModel,
    private val activity: Activity,
) : () -> Unit {
    override fun invoke() {
        Handler(Looper.getMainLooper()).postDelayed(RestartApp(activity), 1000L)
    }
}

/**
 * Restarts the app (DispatchRunnable kind 1): the launch activity becomes the root of a cleared
 * task, then the process exits, even when no launch intent was found.
 */
class RestartApp(private val activity: Activity) : Runnable {
    override fun run() {
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
        val componentName = intent?.component
        if (componentName != null) {
            activity.startActivity(Intent.makeRestartActivityTask(componentName))
        }
        Runtime.getRuntime().exit(0)
    }
}

/** A failed token clear is only printed (c kind 22); the switch carries on. */
object TokenClearFailed : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        println("TokenCacheClear Token clear failed with error: $error")
    }
}
