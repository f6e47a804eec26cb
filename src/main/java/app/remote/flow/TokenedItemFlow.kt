package app.remote.flow

import app.report.Scheduler
import kotlinx.coroutines.flow.flow

/**
 * Cold flow; every collect repeats the token lookup and the request.
 */
fun tokenedItemFlow(ownerId: Int) = flow {
    val token = Scheduler.entries.find { it.key == "token" }?.value ?: ""
    val item = ItemApiHolder.service.getRecord(ownerId, token).data
    emit(item)
}
