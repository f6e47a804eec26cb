/*
 * UiAction carrying a single InstantParser value fixed at construction.
 */
package app.ui3;

import app.discount.InstantParser;

public final class FeedEventWithRequest extends UiAction {
    public final InstantParser request;

    public FeedEventWithRequest(InstantParser vE4) {
        this.request = vE4;
    }
}
