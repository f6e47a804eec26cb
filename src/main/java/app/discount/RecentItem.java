package app.discount;

import app.resources.LazyResourceFactory;

public final class RecentItem extends SectionBase {
    public final l7.g_2 recentSource;

    public RecentItem(l7.g_2 recentSource) {
        // The title is always the same fixed string, so only recentSource differs between
        // instances.
        super("Последние", new LazyResourceFactory(15));
        this.recentSource = recentSource;
    }
}
