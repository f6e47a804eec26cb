package observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Calls [onDestroyed] when the observed lifecycle is destroyed (e.g. to dismiss a dialog bound to
 * an activity).
 */
class LifecycleCallbackObserver(private val onDestroyed: () -> Unit) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        onDestroyed()
    }
}
