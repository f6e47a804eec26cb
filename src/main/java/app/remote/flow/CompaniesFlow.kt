/*
 * Requests ad configs for a list of company ids and one placement, and emits them as a list of
 * AdConfigModel.
 */
package app.remote.flow

import app.network.KtorfitHolder
import app.network.api
import ads2.AdConfigModel
import ads2.AdPlacement
import prefs.PrefKey
import app.util.toAdConfigModel
import kotlinx.coroutines.flow.flow

fun companiesFlow(
    companyIdList: List<String>,
    placement: AdPlacement?,
) = flow {
    val token = PrefKey.token.read() ?: ""
    // Ids go out as one comma-joined string, so ["a", "b"] becomes "a,b" and an empty list sends
    // "".
    val companiesList = companyIdList.joinToString(",") { it }
    val adPlacement = placement?.value().orEmpty()
    // A null data field gives an empty list, and banners that toAdConfigModel maps to null are
    // dropped.
    val advertList: List<AdConfigModel> = KtorfitHolder.api.getCompanyList(
        token = token,
        uuid = companiesList,
        type = adPlacement
    ).data?.mapNotNull { banner ->
        banner.toAdConfigModel(placement)
    } ?: emptyList()
    emit(advertList)
}
