package app.ui3;

import banner.model.BannerUiModel;

/**
 * UI event carrying a BannerUiModel stored as its filter.
 */
public final class FeedEventWithFilter extends UiEventBase {
    public final BannerUiModel filter;

    public FeedEventWithFilter(BannerUiModel bannerUiModel) {
        this.filter = bannerUiModel;
    }
}
