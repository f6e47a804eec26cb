/*
 * Section with a fixed title string and a LazyResourceFactory created with 15, holding an
 * AuthBridge reference as its source.
 */
package app.discount;

import app.resources.LazyResourceFactory;

public final class RecentItem extends SectionBase {
    public final app.bridge.AuthBridge recentSource;

    public RecentItem(app.bridge.AuthBridge recentSource) {
        super("Последние", new LazyResourceFactory(15));
        this.recentSource = recentSource;
    }
}
