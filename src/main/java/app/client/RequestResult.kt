package app.client

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** The answer of basket/importConfirm: the user's basket after the shared one was added to it. */
@Serializable
data class RequestResult(
    val list: List<JsonObject> = emptyList(),
    val customs: List<JsonObject> = emptyList(),
    val total: JsonObject? = null,
)
