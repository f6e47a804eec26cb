package app.ui3

/**
 * A span of seconds as a clock: "1:05:09" with hours, "5:09" without. Used for the time left of
 * the ad-free period and the wait before it can be extended.
 */
fun formatDuration(seconds: Int): String {
    val s = seconds.coerceAtLeast(0)
    val hours = s / 3600
    val minutes = s % 3600 / 60
    val secs = s % 60
    return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, secs) else "%d:%02d".format(minutes, secs)
}
