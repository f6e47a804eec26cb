/*
 * Runs a discount search against the given url with optional filters and emits the response data
 * once per collection.
 */
package app.remote.flow

import app.messaging.MessageUtils
import prefs.PrefKey
import kotlinx.coroutines.flow.flow

fun filteredSearchFlow(
    url: String,
    isPinned: Boolean?,
    sort: String?,
    rubric3Id: Int?,
    rubric3Ids: String?,
    query: String?,
    companyIds: String?,
    isStrict: Boolean?
) = flow {
    val token = PrefKey.token.read() ?: ""
    // Boolean filters are turned into strings by MessageUtils.toBinaryString, while null filters
    // stay null and pass through unchanged.
    val items = SearchApiHolder.service.searchDiscounts(
        url = url,
        token = token,
        is_pinned = isPinned?.let { MessageUtils.toBinaryString(it) },
        sort = sort,
        rubric3Id = rubric3Id,
        rubric3Ids = rubric3Ids,
        q = query,
        companyIds = companyIds,
        isStrict = isStrict?.let { MessageUtils.toBinaryString(it) },
    ).data
    emit(items)
}
