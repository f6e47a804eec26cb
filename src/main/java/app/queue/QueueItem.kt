package app.queue

/** One job in the queue: when it may start and how long it takes, in TimeUtils.currentTime() units. */
data class QueueItem(val startAt: Int, val duration: Int)
