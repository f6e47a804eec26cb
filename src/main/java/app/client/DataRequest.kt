package app.client

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** The basket to share (basket/exportV2 body): its discounts and its custom items. */
@Serializable
data class DataRequest(
    val discounts: List<JsonObject> = emptyList(),
    val customs: List<JsonObject> = emptyList(),
)
