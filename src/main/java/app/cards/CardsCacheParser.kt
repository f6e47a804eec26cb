package app.cards

import app.cards.model.CardEntry
import app.client.CardsCache
import app.report.ShowCardData
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Reads the cards config of cards/get_cache (kept as JSON under PrefKey.cardsCache): each of the
 * user's cards (store_id, number, its server-given URLs) with its store (name, logo, colour,
 * barcode type). An own card ("other store") has no store: its title and colour stand for it; a card of an unknown store is skipped.
 * The config's version keys the cards.
 */
object CardsCacheParser {
    fun parse(config: JsonObject): CardsCache {
        val stores = config["stores"]?.jsonArray.orEmpty().map { it.jsonObject }
            .associateBy { it.int("id") }
        val entries = config["cards"]?.jsonArray.orEmpty().mapNotNull {
            val card = it.jsonObject
            val store = stores[card.int("store_id")] ?: card.takeIf { "title" in it }?.let { JsonObject(it + ("name" to it["title"]!!)) } ?: return@mapNotNull null
            val number = card.text("number").orEmpty()
            CardEntry(
                ShowCardData(
                    showApi = card.text("show_api").orEmpty(),
                    delApi = card.text("del_api").orEmpty(),
                    bgColor = store.text("color").orEmpty(),
                    zxingType = store.text("barcode_type").orEmpty(),
                    code = number,
                    codeTitle = number,
                    desc = card.text("desc").orEmpty(),
                    title = store.text("name").orEmpty(),
                    logo = store.text("logo_url").orEmpty(),
                    imageUrl = card.text("image_url"),
                )
            )
        }
        return CardsCache(config.text("version"), entries)
    }

    private fun JsonObject.text(key: String): String? = this[key]?.jsonPrimitive?.contentOrNull

    private fun JsonObject.int(key: String): Int? = this[key]?.jsonPrimitive?.intOrNull
}
