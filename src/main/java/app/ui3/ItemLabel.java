/*
 * FeedItem pairing a CompanyUi2 with a text label, both fixed at construction.
 */
package app.ui3;

import app.discount.CompanyUi2;

public final class ItemLabel extends FeedItem {
    public final CompanyUi2 item;
    public final String label;

    public ItemLabel(CompanyUi2 companyUi2, String str) {
        this.item = companyUi2;
        this.label = str;
    }
}
