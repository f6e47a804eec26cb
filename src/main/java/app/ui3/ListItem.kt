package app.ui3

/**
 * One row of the cards tab list (MainState.listItems): a section title, a chunk of cards, a
 * company row, an ad slot and so on.
 */
abstract class ListItem
