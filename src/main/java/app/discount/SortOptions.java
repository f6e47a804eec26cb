/*
 * Static table of six sort choices, each pairing a key with a label. The entry with the empty key
 * is both the default and the first option.
 */
package app.discount;

import java.util.List;

public abstract class SortOptions {
    public static final List SORT_OPTIONS;
    public static final SortItem DEFAULT_SORT;

    static {
        SortItem sort1 = new SortItem("", "сортировка");
        DEFAULT_SORT = sort1;
        SortItem sort2 = new SortItem("discount", "по скидке");
        SortItem sort3 = new SortItem("price", "дешевле");
        SortItem sort4 = new SortItem("price_desc", "дороже");
        SortItem sort5 = new SortItem("value", "дешевле за кг/шт");
        SortItem sort6 = new SortItem("value_desc", "дороже за кг/шт");
        // The list keeps this order, so the default sits at index 0 and option indices stay
        // stable.
        SORT_OPTIONS = kotlin.collections.CollectionsKt.listOf(new SortItem[]{sort1, sort2, sort3, sort4, sort5, sort6});
    }
}
