package app.client

import kotlinx.serialization.Serializable

/** The answer of basket/exportV2: the hash the basket is shared under and the text to send. */
@Serializable
data class DataResponse(
    val hash: String,
    val text: String,
)
