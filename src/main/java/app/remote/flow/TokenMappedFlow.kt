package app.remote.flow

import app.di.FileUtils
import app.report.Scheduler
import kotlinx.coroutines.flow.FlowCollector

class TokenMappedFlow {

    suspend fun collect(collector: FlowCollector<Any>) {
        val token = Scheduler.settings.firstOrNull { it.name == "token" }?.value ?: ""
        // Only the cities field of this response is read, each mapped through FileUtils.toCity.
        val response = MetaServiceHolder.instance.fetchCompanyList(token)
        val list = response.data.cities.map { FileUtils.toCity(it) }
        collector.emit(list)
    }
}
