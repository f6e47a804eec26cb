/*
 * Base class for basket list rows; each row carries a string key that is set once, at
 * construction.
 */
package app.discount;

public abstract class BasketUiItem {

    public final String key;

    public BasketUiItem(String key) {
        this.key = key;
    }
}
