// Stand-in for the Peko permission library (com.markodevcic:peko), which the registry does not serve: the
// permission-request screen that permission.PermissionChecker starts, asking the system and handing the result back.
package com.markodevcic.peko

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import permission.PermissionCancelled
import permission.PermissionDeniedPermanently
import permission.PermissionGranted
import permission.PermissionNeedsRationale
import permission.PermissionRequester
import permission.PermissionResult

/**
 * The screen PermissionChecker asks for permissions from. Once created it completes
 * [requesterDeferred] with itself; every answer to its permission request is sent to the
 * view model's results, and a screen closed before finishing with an answer sends
 * PermissionCancelled.
 */
class PekoActivity : AppCompatActivity(), PermissionRequester {
    lateinit var viewModel: PekoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model outlives a re-creation, so a request in flight keeps its results.
        viewModel = ViewModelProvider(this)[PekoViewModel::class.java]
        requesterDeferred?.complete(this)
        requesterDeferred = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val denied = permissions.filterIndexed { i, _ -> grantResults[i] != PackageManager.PERMISSION_GRANTED }
        // A denied permission the system would still explain needs a rationale; otherwise the
        // user chose "don't ask again".
        val result = when {
            denied.isEmpty() -> PermissionGranted(permissions.toList())
            denied.any { ActivityCompat.shouldShowRequestPermissionRationale(this, it) } -> PermissionNeedsRationale(denied)
            else -> PermissionDeniedPermanently(denied)
        }
        viewModel.results.trySend(result)
    }

    override fun onDestroy() {
        if (isFinishing) viewModel.results.trySend(PermissionCancelled)
        super.onDestroy()
    }

    companion object {
        /** Completed with the next PekoActivity created; PermissionChecker sets it before starting one. */
        var requesterDeferred: CompletableDeferred<PermissionRequester>? = null
    }
}

/** Carries a PekoActivity's permission results; the channel closes with the screen. */
class PekoViewModel : ViewModel() {
    val results = Channel<PermissionResult>(Channel.UNLIMITED)

    override fun onCleared() {
        results.close()
    }
}
