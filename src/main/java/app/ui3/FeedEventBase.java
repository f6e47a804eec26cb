/*
 * Abstract UiAction subtype that adds no members of its own.
 */
package app.ui3;

public abstract class FeedEventBase extends UiAction {

}
