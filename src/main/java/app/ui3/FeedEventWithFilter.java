/*
 * Event extending UiEventBase that carries one TallaToUiModel fixed at construction.
 */
package app.ui3;

import raldavia.model.TallaToUiModel;

public final class FeedEventWithFilter extends UiEventBase {
    public final TallaToUiModel filter;

    public FeedEventWithFilter(TallaToUiModel bannerUiModel) {
        this.filter = bannerUiModel;
    }
}
