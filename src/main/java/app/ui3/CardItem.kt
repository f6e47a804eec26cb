/*
 * Wraps one ShowCardData so a card can sit among other FeedItem values.
 */
package app.ui3

import app.report.ShowCardData

data class CardItem(val data: ShowCardData) : FeedItem()
