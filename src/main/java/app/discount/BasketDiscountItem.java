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
        super(ComposeHelpersKt.concatIntString(basketDiscount.id, "BasketDiscountUi__"));
        this.discount = basketDiscount;
        this.showFirst = showFirst;
        this.showSecond = showSecond;
        // True only for a count of 2 or more. A count of 0 or 1 gives false.
        this.hasMultiple = basketDiscount.count > 1;
        // Built once from the discount's fields at construction, so later changes to those fields
        // are not reflected here. Both null arguments are passed as given.
        this.content = new DiscountUi(basketDiscount.id, basketDiscount.title, basketDiscount.description,
                null, basketDiscount.companyId, basketDiscount.companyName, basketDiscount.companyLogo,
                basketDiscount.categoryId, new DiscountPeriodUi(basketDiscount.dateStart, basketDiscount.dateEnd),
                new DiscountPriceUi(basketDiscount.price, basketDiscount.oldPrice, basketDiscount.discountPercent, basketDiscount.priceUnit),
                null, basketDiscount);
    }
}
