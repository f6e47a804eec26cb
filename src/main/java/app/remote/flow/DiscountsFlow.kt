package app.remote.flow

import app.adblock.db.BasketDiscount
import app.discount.DiscountUi
import app.discount.toDiscountUi
import app.network.KtorfitHolder
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import discount.ApiResponse
import discount.DiscountInfo
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.Serializable
import prefs.PrefKey

/** The answer of discounts/getByIds: the discounts the server still has, in its order. */
@Serializable
class DiscountsByIds(val discounts: List<DiscountInfo>)

/**
 * One emission: the discounts of [ids] (comma-separated) from discounts/getByIds, each with its
 * basket entry looked up in [basketDiscountsDbMap]; a failed request ends the flow with its error.
 */
fun DiscountsFlow(ids: String, basketDiscountsDbMap: Map<Int, BasketDiscount>): Flow<List<DiscountUi>> = flow {
    val typeData = TypeData.createTypeData(typeInfo = typeInfo<ApiResponse<DiscountsByIds>>())
    val data = KtorfitConverterHelper(KtorfitHolder.ktorfit).suspendRequest<ApiResponse<DiscountsByIds>>(typeData) {
        method = HttpMethod.parse("GET")
        url.takeFrom(KtorfitHolder.ktorfit.baseUrl + "discounts/getByIds")
        parameter("token", PrefKey.token.read() ?: "")
        parameter("ids", ids)
    }!!.data
    emit(data.discounts.map { it.toDiscountUi(basketDiscountsDbMap) })
}
