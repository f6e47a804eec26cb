/*
 * Mutable pair of an activity-result callback and a fragment manager, both initially null.
 */
package fragment.result

import androidx.fragment.app.FragmentManager
import androidx.activity.result.ActivityResult

internal data class PendingResult (
    var callback: ((ActivityResult) -> Unit)? = null,
    var fragmentManager: FragmentManager? = null,
)
