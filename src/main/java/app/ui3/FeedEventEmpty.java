/*
 * UiAction subtype with no payload and no members.
 */
package app.ui3;

public final class FeedEventEmpty extends UiAction {

}
