/*
 * Feed item whose only content is a fixed Russian label.
 */
package app.ui3;

public final class AddCardSection extends FeedItem {
    public final String label = "Добавить карту";
}
