package app.remote.flow

import app.common.toCompanyUi
import prefs.PrefKey
import kotlinx.coroutines.flow.flow

fun itemsMappingFlow(cId: String, pageSize: Int) = flow {
    val token = PrefKey.token.read() ?: ""
    // Each company goes through toCompanyUi before emitting, and the list order is kept.
    val companies =
        ItemApiHolder.service.getCompanyByIds(token, cId, pageSize).data.companies.map { x -> x.toCompanyUi() }
    emit(companies)
}
