package app.remote.flow

import app.di.FileUtils
import prefs.PrefKey
import kotlinx.coroutines.flow.flow

fun itemsMappingFlow(cId: String, pageSize: Int) = flow {
    val token = PrefKey.token.read() ?: ""
    // Each company goes through FileUtils.toItem before emitting, and the list order is kept.
    val companies =
        ItemApiHolder.service.getCompanies(pageSize, token, cId).data.companies.map { x -> FileUtils.toItem(x) }
    emit(companies)
}
