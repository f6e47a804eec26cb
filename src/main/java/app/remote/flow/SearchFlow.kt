package app.remote.flow

import app.report.Scheduler
import kotlinx.coroutines.flow.flow

fun searchFlow(name: String) = flow {
    // If no token entry is stored, the search is sent with an empty token.
    val token = Scheduler.entries.find { it.key == "token" }?.value ?: ""
    val items = SearchApiHolder.service.search(name, token).data
    emit(items)
}
