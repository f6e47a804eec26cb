/*
 * Per-request state for PermissionChecker: a coroutine scope on the main dispatcher with a
 * SupervisorJob, a weak context reference, and a continuation and requester that are set later.
 */
package permission

import android.content.Context
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Holds the state of one permission request
 */
class PermissionHolder(
    context: Context,
    val request: ResultCallback,
) : CoroutineScope {

    //coroutine
    override val coroutineContext: CoroutineContext
        get() = scheduler + job

    val requesterFactory: RequesterFactory = DefaultRequesterFactory

    val scheduler =
        Dispatchers.Main

    /**
     * Assigned inside suspendCancellableCoroutine before any read; earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var continuation: CancellableContinuation<PermissionResult>

    //weak reference
    val contextRef = WeakReference(context)

    lateinit var requester: PermissionRequester

    /**
     * Already granted permissions, merged into a granted result.
     */
    val pendingPermissions = mutableSetOf<String>()

    val job = SupervisorJob()
}
