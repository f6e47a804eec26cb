/*
 * UiAction carrying one SliderScope entry fixed at construction.
 */
package app.ui3;

import app.resource.SliderScope;

public final class FeedEventWithEntry extends UiAction {
    public final SliderScope entry;

    public FeedEventWithEntry(SliderScope qe3) {
        this.entry = qe3;
    }
}
