package app.remote.flow

import app.report.Scheduler
import kotlinx.coroutines.flow.FlowCollector

class TokenIdUnitFlow(private val itemId: Int) {

    suspend fun collect(collector: FlowCollector<Any>) {
        val token = Scheduler.settings.firstOrNull { it.name == "token" }?.value ?: ""
        MetaServiceHolder.instance.saveRubric(itemId, token)
        // Unit is emitted only after saveRubric returns; a thrown error skips the emission.
        collector.emit(Unit)
    }
}
