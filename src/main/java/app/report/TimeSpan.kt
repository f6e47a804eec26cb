package app.report

/** A span of hours, minutes and seconds. */
data class TimeSpan(val hours: Int, val minutes: Int, val secs: Int) {
    /** The whole span in seconds. */
    val seconds: Int get() = hours * 3600 + minutes * 60 + secs
}
