package app.time

/** Clock readings in the units the queue times use: seconds since the epoch. */
object TimeUtils {
    fun currentTime(): Int = (System.currentTimeMillis() / 1000).toInt()
}
