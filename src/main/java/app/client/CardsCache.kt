package app.client

/** The parsed cards cache (PrefKey.cardsCache): its version, the key of the cards, and its entries. */
class CardsCache(val cardsKey: String?, val entries: List<Any>)
