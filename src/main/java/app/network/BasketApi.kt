package app.network

import app.basket2.BasketImportModel
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import discount.ApiResponse as ApiResponse2
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/**
 * The shared-basket import (basket/importV2): a basket someone shared by its hash, as the lists of
 * its discounts and custom items.
 */
object BasketApi {
    private val converterHelper by lazy { KtorfitConverterHelper(KtorfitHolder.ktorfit) }

    /** One emission: the shared basket of this hash; a failed request ends the flow with its error. */
    fun lookupByHash(hash: String): Flow<BasketImportModel> = flow {
        val responseTypeData = TypeData.createTypeData(typeInfo = typeInfo<ApiResponse2<JsonObject>>())
        val data = converterHelper.suspendRequest<ApiResponse2<JsonObject>>(responseTypeData) {
            method = HttpMethod.parse("GET")
            url.takeFrom(KtorfitHolder.ktorfit.baseUrl + "basket/importV2")
            parameter("hash", hash)
        }!!.data
        emit(
            BasketImportModel(
                ArrayList((data["discounts"] as? JsonArray).orEmpty()),
                ArrayList((data["customs"] as? JsonArray).orEmpty()),
            )
        )
    }
}
