/*
 * FeedSectionAbstract subtype with no fields; its class alone carries meaning.
 */
package app.ui3;

public final class EmptyUiEvent extends FeedSectionAbstract {
}
