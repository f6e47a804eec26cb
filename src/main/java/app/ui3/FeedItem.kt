package app.ui3

/**
 * One cell of a two-per-row cards chunk: a card, the add-card cell or an empty filler.
 */
abstract class FeedItem
