/*
 * Suspends the caller until a set of Android runtime permissions is resolved. Apps targeting below
 * API 23, and requests with nothing denied, return at once. Otherwise a single global slot admits
 * one request, and a PermissionHolder scope launches PekoActivity and waits for a requester
 * through a CompletableDeferred. It then asks for the denied permissions and resumes the caller
 * with the first result, merged with those already granted.
 */
package permission

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.markodevcic.peko.PekoActivity
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Main entry point.
 * Checks if permissions are granted.
 */
object PermissionChecker {
    /**
     * Holds the one in-flight request, and null means the slot is free; it is cleared on success
     * and on cancellation.
     */
    private val pendingRequest = AtomicReference<PermissionHolder?>(null)

    /**
     * Requests the given permissions
     */
    suspend fun request(context: Context, permissions: Array<String>): PermissionResult {

        //considers target API of this app, if below 23, returns 'granted'
        val isPreM = try {
            context.packageManager.getPackageInfo(context.packageName, 0).applicationInfo.targetSdkVersion < Build.VERSION_CODES.M
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing package is treated as a modern target, so the runtime check still runs.
            false
        }
        if (isPreM)
            return PermissionGranted(permissions.toList())

        //group by: [granted, denied]
        val requests = permissions.groupBy {
            // Keys are the check results: with CAMERA granted and CONTACTS denied, GRANTED maps to
            // [CAMERA] and DENIED to [CONTACTS], and an absent key becomes an empty list below.
            ContextCompat.checkSelfPermission(context, it)
        }

        //denied request
        val deniedRequest = requests[PackageManager.PERMISSION_DENIED] ?: listOf()

        //granted request
        val grantedRequest = requests[PackageManager.PERMISSION_GRANTED] ?: listOf()

        // if no permission is denied, return immediately
        if (deniedRequest.isEmpty())
            // An empty permissions array also ends here, as PermissionGranted with an empty list.
            return PermissionGranted(grantedRequest)

        //else hold this request
        val permissionHolder = PermissionHolder(context, ResultCallback(
            20,
            grantedRequest,
            deniedRequest)
        )

        //only one request may run at a time
        while (true) {
            // If the slot is taken, the check after this block throws; if the slot emptied between
            // the two reads, the loop tries again.
            if (pendingRequest.compareAndSet(null, permissionHolder)) {
                // The reference is weak, so the context may already be gone.
                val heldContext = permissionHolder.contextRef.get()

                //set result
                val result: PermissionResult = if (heldContext != null) {

                    //suspend until the request delivers a result
                    suspendCancellableCoroutine<PermissionResult> { cont ->
                        permissionHolder.continuation = cont

                        // Cancellation throws past the clear further down, so the slot is freed
                        // here, but only if it still holds this request. Cancelling the holder
                        // also stops the launched coroutine.
                        cont.invokeOnCancellation {
                            permissionHolder.cancel()
                            pendingRequest.compareAndSet(permissionHolder, null)
                        }

                        permissionHolder.pendingPermissions.addAll(grantedRequest)

                        permissionHolder.launch {
                            val requesterDeferred = CompletableDeferred<PermissionRequester>()
                            // The deferred is handed over through a field on PekoActivity, and the
                            // await below suspends until it is completed with a requester.
                            PekoActivity.requesterDeferred = requesterDeferred
                            heldContext.startActivity(Intent(heldContext, PekoActivity::class.java))
                            permissionHolder.requester = requesterDeferred.await()

                            //request permissions
                            ActivityCompat.requestPermissions(
                                permissionHolder.requester as PekoActivity,
                                deniedRequest.toTypedArray(),
                                931
                            )

                            //observe changes
                            val vm = (permissionHolder.requester as PekoActivity).viewModel
                            for (res in vm.results) {
                                // Only the first result that arrives while the continuation is
                                // active resumes the caller, and later results are ignored. A
                                // denial result passes through without the already granted
                                // permissions.
                                if (permissionHolder.continuation.isActive) {
                                    permissionHolder.requester.finish()

                                    //request finished, merge with previous permissions
                                    val realResult: PermissionResult = if (res is PermissionGranted) PermissionGranted(permissionHolder.pendingPermissions + res.granted)
                                    else res

                                    //give result
                                    permissionHolder.continuation.resume(realResult)
                                }
                            }
                        }
                    }
                } else {
                    //no context, return immediately
                    PermissionGranted(deniedRequest)
                }

                pendingRequest.set(null)
                return result
            }

            //another request is still in progress
            if (pendingRequest.get() != null) throw IllegalStateException("Can't request permission while another request in progress")
        }
    }
}
