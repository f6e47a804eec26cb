/*
 * Feed item subclass declaring no members of its own.
 */
package app.ui3;

public final class EmptySection extends FeedItem {

}
