/*
 * UiAction carrying one DiscountUi value fixed at construction.
 */
package app.ui3;

import app.discount.DiscountUi;

public final class FeedEventWithOrder extends UiAction {
    public final DiscountUi order;

    public FeedEventWithOrder(DiscountUi vA3) {
        this.order = vA3;
    }
}
