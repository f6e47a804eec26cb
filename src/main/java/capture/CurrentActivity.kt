package capture

/**
 * Where the running MainActivity keeps its [CaptureSettings]: set in onCreate and set back to
 * null in onDestroy, so a destroyed activity is not kept reachable.
 */
object CurrentActivity {
    @JvmField
    var holder: CaptureSettings? = null
}
