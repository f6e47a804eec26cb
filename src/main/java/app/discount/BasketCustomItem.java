/*
 * Basket list row wrapping a BasketCustom record with flags for showing its icon and price; its
 * key is built by concatIntString from the record's id and a fixed prefix.
 */
package app.discount;

import app.adblock.db.BasketCustom;
import unnamed.ComposeHelpersKt;

public final class BasketCustomItem extends BasketUiItem {
    public final BasketCustom basket;
    public final boolean showIcon;
    public final boolean showPrice;

    public BasketCustomItem(BasketCustom basketCustom, boolean showIcon, boolean showPrice) {
        super(ComposeHelpersKt.concatIntString(basketCustom.id, "BasketCustomUi__"));
        this.basket = basketCustom;
        this.showIcon = showIcon;
        this.showPrice = showPrice;
    }
}
