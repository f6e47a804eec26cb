/*
 * Abstract FeedSectionAbstract subtype declaring no members of its own.
 */
package app.ui3;

public abstract class UiEventBase extends FeedSectionAbstract {
}
