/*
 * Basket list row built from a BasketDiscount record. It keeps the record, two display flags and a
 * multiple-amount flag, and it copies the record's fields into a DiscountUi for display.
 */
package app.discount;

import app.adblock.db.BasketDiscount;
import unnamed.ComposeHelpersKt;

public final class BasketDiscountItem extends BasketUiItem {
    public final DiscountUi content;
    public final BasketDiscount discount;
    public final boolean hasMultiple;
    public final boolean showFirst;
    public final boolean showSecond;

    public BasketDiscountItem(BasketDiscount basketDiscount, boolean showFirst, boolean showSecond) {
        super(ComposeHelpersKt.concatIntString(basketDiscount.discountId, "BasketDiscountUi__"));
        this.discount = basketDiscount;
        this.showFirst = showFirst;
        this.showSecond = showSecond;
        // True only when amount is 2 or more; an amount of 1, 0 or a negative value gives false.
        this.hasMultiple = basketDiscount.amount > 1;
        // Period and price are grouped into their own objects. Two slots stay null, and the source
        // record itself is passed as the last argument.
        this.content = new DiscountUi(basketDiscount.discountId, basketDiscount.text, basketDiscount.thumbnail,
                null, basketDiscount.companyId, basketDiscount.companyName, basketDiscount.companyImage,
                basketDiscount.sort, new DiscountPeriodUi(basketDiscount.dayStart, basketDiscount.dayFinish),
                new DiscountPriceUi(basketDiscount.priceNew, basketDiscount.priceOld, basketDiscount.priceTitle, basketDiscount.valuePriceString),
                null, basketDiscount);
    }
}
