package app.http

import typeinfo.ResponseType

/**
 * A data class: equality and hash use both the type and the response.
 */
data class HttpResponseContainer(
    val expectedType: ResponseType,
    val response: Any
)
