/*
 * Wraps a list of feed items as one ListItem; key is not stored.
 */
package app.ui3

class KeyedItems(key: String, val items: ArrayList<FeedItem>) : ListItem()
