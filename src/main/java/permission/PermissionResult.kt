package permission

/** The outcome of a permission request (PermissionChecker.request). */
sealed class PermissionResult

/** Every asked permission is [granted]. */
class PermissionGranted(val granted: Collection<String>) : PermissionResult()

/** The [denied] permissions were refused; the user may be asked again. */
class PermissionDenied(val denied: Collection<String>) : PermissionResult()

/** The [denied] permissions were refused, and the system will not ask again ("don't ask again"). */
class PermissionDeniedPermanently(val denied: Collection<String>) : PermissionResult()

/** The [denied] permissions were refused before, so the app should explain them first. */
class PermissionNeedsRationale(val denied: Collection<String>) : PermissionResult()

/** The request ended without an answer (its screen was closed). */
object PermissionCancelled : PermissionResult()
