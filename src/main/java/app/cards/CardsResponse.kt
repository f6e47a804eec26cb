package app.cards

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The data of cards/get_cache (and cards/update): the cards config as the server sends it (city,
 * card stores, the user's cards and a version). It is kept whole, as JSON, under PrefKey.cardsCache.
 */
@Serializable
data class CardsResponse(
    val config: JsonObject,
)
