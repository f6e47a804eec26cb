package app.cards

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of cards/update: saves the card number for a store, or removes the store's card when
 * toSave is false.
 */
@Serializable
data class CardsRequest(
    @SerialName("store_id")
    val storeId: Int,
    val number: String,
    @SerialName("to_save")
    val toSave: Boolean,
)
