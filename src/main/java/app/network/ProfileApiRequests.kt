package app.network

import io.ktor.client.request.HttpRequestBuilder

/** POST myRubrics/save: token, rubric3_id, to_save. */
internal fun ProfileApi.fetchProfileByIndexRequestInformation(id: Int, token: String, uuid: String):
    HttpRequestBuilder.() -> Unit = RubricSaveRequestBuilder(this, token, id, uuid)
