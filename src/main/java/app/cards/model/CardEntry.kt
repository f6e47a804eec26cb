package app.cards.model

import app.report.ShowCardData

/** One of the user's cards in the cards cache. */
class CardEntry(val card: ShowCardData)
