package app.remote.flow

import app.messaging.MessageUtils
import app.report.Scheduler
import kotlinx.coroutines.flow.flow

/**
 * All filters are optional. The flow emits one result, and API errors propagate to the collector.
 */
fun filteredSearchFlow(
    isDiscount: Boolean?,
    isProduct: Boolean?,
    query: String?,
    order: String?,
    page: Int?,
    cId: String?,
    cityId: String?,
    regionId: String?
) = flow {
    val token = Scheduler.entries.find { it.key == "token" }?.value ?: ""
    // Null filters stay null. The booleans become strings through MessageUtils.toBinaryString only
    // when they are set.
    val items = SearchApiHolder.service.filteredSearch(
        q = query,
        token = token,
        isDiscount = isDiscount?.let { MessageUtils.toBinaryString(it) },
        order = order,
        page = page,
        company_id = cId,
        city_id = cityId,
        region_id = regionId,
        isProduct = isProduct?.let { MessageUtils.toBinaryString(it) },
    ).data
    emit(items)
}
