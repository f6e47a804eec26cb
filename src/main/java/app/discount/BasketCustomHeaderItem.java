/*
 * Basket list row that carries only a flag for whether to show a title.
 */
package app.discount;

public final class BasketCustomHeaderItem extends BasketUiItem {

    public final boolean showTitle;

    public BasketCustomHeaderItem(boolean showTitle) {
        super("BasketCustomHeaderUi");
        this.showTitle = showTitle;
    }
}
