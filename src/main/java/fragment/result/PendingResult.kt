package fragment.result

import androidx.fragment.app.FragmentManager
import unnamed.ComposeLambda

/**
 * Both fields are vars in a data class, so changing one changes equals and hashCode.
 */
internal data class PendingResult (
    var onResult: ComposeLambda? = null,
    var fragmentManager: FragmentManager? = null,
)
