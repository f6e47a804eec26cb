/*
 * Pairs any response value with the type information expected for it.
 */
package app.http

import io.ktor.util.reflect.TypeInfo as ResponseType

data class HttpResponseContainer(
    val expectedType: ResponseType,
    val response: Any
)
