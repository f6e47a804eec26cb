package app.network

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom

/**
 * The my-rubrics save request (FormRequestBuilder's ProfileApi mode, on its own so it does not
 * need the other modes' API classes): POST myRubrics/save with token, rubric3_id, to_save.
 */
class RubricSaveRequestBuilder(
    private val api: ProfileApi,
    private val token: String?,
    private val id: Int,
    private val value: String?,
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(request: HttpRequestBuilder) {
        request.method = HttpMethod.parse("POST")
        request.url {
            takeFrom(api._ktorfit.baseUrl + "myRubrics/save")
        }
        if (token != null) request.parameter("token", token)
        request.parameter("rubric3_id", id.toString())
        if (value != null) request.parameter("to_save", value)
    }
}

/** GET rubrics/getByIds: token, rubric3_ids (comma-separated ids); answers the rubrics' list. */
internal fun ProfileApi.fetchProfileRequestInformation(token: String?, uuid: String):
    HttpRequestBuilder.() -> Unit = {
    method = HttpMethod.parse("GET")
    url.takeFrom(_ktorfit.baseUrl + "rubrics/getByIds")
    if (token != null) parameter("token", token)
    parameter("rubric3_ids", uuid)
}
