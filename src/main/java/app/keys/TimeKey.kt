package app.keys

import kotlinx.datetime.Instant

/**
 * A key that changes whenever a record's update time (seconds since the epoch) changes, e.g. to
 * refresh a cached image. [mask] is the default-argument mask the callers pass; [nanos] is added
 * to the seconds.
 */
class TimeKey(val seconds: Int, val mask: Int, val nanos: Int) {
    val key: String = Instant.fromEpochSeconds(seconds.toLong(), nanos).toString()
}
