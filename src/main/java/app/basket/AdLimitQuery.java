/*
 * Runs one of two SQL statements against AdLimitsSQ, filtered by ad type and screen name, and
 * hands the result to the mapper given to execute. The variant field picks the statement in both
 * execute and toString, so the label always names the query that actually runs. Both statements
 * declare two parameters and bind adType and screenName in the same order.
 */
package app.basket;

import app.value.Value;
import data.query.RowMapping;
import kotlin.jvm.functions.Function1;

public final class AdLimitQuery extends RowMapping {
    // 0 = existence check, anything else = row selection
    public final int variant;

    public final CacheQueries database;

    public final String adType;

    public final String screenName;

    public AdLimitQuery(CacheQueries database,
                        String adType,
                        String screenName,
                        Function1 mapper,
                        int variant){
        // The constructor's mapper goes to the base class, while execute uses the mapper passed to
        // it at call time.
        super(mapper);
        this.variant = variant;
        this.database = database;
        this.adType = adType;
        this.screenName = screenName;
    }

    @Override
    public Value execute(Function1 mapper){
        switch (variant) {
            case 0:
                // EXISTS always yields exactly one row with one value: 1 if any row has this ad
                // type and screen name, 0 otherwise.
                return database.getValues().queryWithArgs(1277940446,
                        "SELECT EXISTS(\n" +
                                "    SELECT 1\n" +
                                "    FROM AdLimitsSQ\n" +
                                "    WHERE ad_type = ?\n" +
                                "    AND screen_name = ?\n" +
                                ")",
                        mapper,
                        2,
                        statement -> {
                            // Binding indices start at 0 here, so adType fills the first ? and
                            // screenName the second. Swapping them would compare each value
                            // against the other column.
                            statement.bindString(0, adType);
                            statement.bindString(1, screenName);
                            return kotlin.Unit.INSTANCE;
                        }
                );
            default:
                // LIMIT 1 means at most one row reaches the mapper, even when several rows share
                // the same type and screen name; with no match the result has no rows.
                return database.getValues().queryWithArgs(634638119,
                        "SELECT AdLimitsSQ.id, AdLimitsSQ.ad_type, AdLimitsSQ.ad_source_type, AdLimitsSQ.screen_name, " +
                                "AdLimitsSQ.daily_limit, AdLimitsSQ.interval_limits, AdLimitsSQ.start_time, AdLimitsSQ.end_time, " +
                                "AdLimitsSQ.last_show, AdLimitsSQ.count_show, AdLimitsSQ.cooldown_minutes, " +
                                "AdLimitsSQ.disable_duration_minutes FROM AdLimitsSQ\n" +
                                "WHERE ad_type = ? AND screen_name = ?\n" +
                                "LIMIT 1",
                        mapper,
                        2,
                        statement -> {
                            statement.bindString(0, adType);
                            statement.bindString(1, screenName);
                            return kotlin.Unit.INSTANCE;
                        }
                );
        }
    }

    @Override
    public String toString() {
        // These labels follow the same variant rule as execute: 0 names the existence check, and
        // any other value names the row selection.
        switch (variant) {
            case 0:
                return "AdLimit.sq:checkAdLimitExistsByTypeAndScreen";
            default:
                return "AdLimit.sq:selectAdLimitByTypeAndLocation";
        }
    }
}
