/*
 * Abstract ListItem subtype adding no members of its own.
 */
package app.ui3;

public abstract class FeedSectionBase extends ListItem {

}
