/*
 * Fetches a SitePage by sending the request from requestMetricByKeyRequestInformation through a
 * KtorfitConverterHelper and converting the response to SitePage. A null result is thrown as
 * NullPointerException.
 */
package app.network

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import io.ktor.util.reflect.typeInfo

class MetricsApi(val _ktorfit: Ktorfit) {
  private val converterHelper: KtorfitConverterHelper = KtorfitConverterHelper(_ktorfit)

  suspend fun requestMetricByKey(
    uuid: Int,
    type: String,
  ): SitePage {
    val responseData: TypeData = TypeData.createTypeData(typeInfo = typeInfo<SitePage>())
    return converterHelper.suspendRequest<SitePage>(responseData,
        requestMetricByKeyRequestInformation(uuid, type))!!
  }
}
