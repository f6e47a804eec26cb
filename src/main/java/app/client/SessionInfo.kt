package app.client

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** A shared basket read by its hash (basket/importV2): its discounts and its custom items. */
@Serializable
data class SessionInfo(
    val discounts: List<JsonObject> = emptyList(),
    val customs: List<JsonObject> = emptyList(),
)
