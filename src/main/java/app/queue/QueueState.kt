package app.queue

/** Whether the basket queue currently runs late, and by how many seconds. */
object QueueState {
    @Volatile var hasDelay: Boolean = false
    @Volatile var delay: Long = 0L
}
