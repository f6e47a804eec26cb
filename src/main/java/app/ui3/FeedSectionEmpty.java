/*
 * Final ListItem subtype with no fields or behavior.
 */
package app.ui3;

public final class FeedSectionEmpty extends ListItem {
}
