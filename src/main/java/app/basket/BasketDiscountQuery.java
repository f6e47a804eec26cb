/*
 * Fetches at most one BasketDiscountSQ row by its discount id, selecting all sixteen columns in a
 * fixed order for the mapper. toString returns a fixed label naming this query.
 */
package app.basket;

import app.value.Value;
import data.query.RowMapping;
import kotlin.jvm.functions.Function1;

public final class BasketDiscountQuery extends RowMapping {
    public final CacheQueries database;

    public final int discountId;

    public BasketDiscountQuery(CacheQueries database,
                               int discountId,
                               Function1 listener){
        // The constructor's third argument is handed to the base class as its row mapper.
        super(listener);
        this.database = database;
        this.discountId = discountId;
    }

    @Override
    public Value execute(Function1 mapper){
        // The parameter count of 1 matches the single ? in the WHERE clause. If no row has this
        // discount_id, the result has no rows.
        return database.getValues().queryWithArgs(
                -1896580190,
                "SELECT BasketDiscountSQ.discount_id, BasketDiscountSQ.company_id, BasketDiscountSQ.company_name, " +
                        "BasketDiscountSQ.company_image, BasketDiscountSQ.time, BasketDiscountSQ.price_old, " +
                        "BasketDiscountSQ.price_new, BasketDiscountSQ.price_title, BasketDiscountSQ.day_start, " +
                        "BasketDiscountSQ.day_finish, BasketDiscountSQ.amount, BasketDiscountSQ.is_checked, " +
                        "BasketDiscountSQ.text, BasketDiscountSQ.thumbnail, BasketDiscountSQ.sort, " +
                        "BasketDiscountSQ.value_price_string\n" +
                        "FROM BasketDiscountSQ\n" +
                        "WHERE discount_id=?\n" +
                        "LIMIT 1",
                mapper,
                1,
                statement -> {
                    // The int id widens to long without loss, so 42 binds as 42L into the only
                    // placeholder at index 0.
                    statement.bindLong(0, (long) discountId);
                    return kotlin.Unit.INSTANCE;
                }
        );
    }

    @Override
    public String toString() {
        return "BasketDiscount.sq:selectByDiscountId";
    }
}
