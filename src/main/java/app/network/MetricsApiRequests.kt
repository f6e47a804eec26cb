package app.network

import androidx.compose.foundation.a0_2
import io.ktor.client.request.HttpRequestBuilder

/** GET companies/getCatalogs: company_id, token. */
internal fun MetricsApi.requestMetricByKeyRequestInformation(uuid: Int, type: String): HttpRequestBuilder.() -> Unit = {
    a0_2(this@requestMetricByKeyRequestInformation, uuid, type, 8)(this)
}
