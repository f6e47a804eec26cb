/*
 * A FeedSectionAbstract subclass that adds nothing of its own.
 */
package app.ui3;

public final class DefaultViewModel extends FeedSectionAbstract {}
