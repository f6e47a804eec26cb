/*
 * Builds an AdLimitsSQ row from nullable column values. The three required integer columns are
 * unboxed to int, while the cooldown and disable-duration values pass through as nullable Integer.
 * All the string columns are passed through unchanged.
 */
package app.basket;


public final class AdLimitFactory {
    /**
     * Selects the branch in factory; 0 takes the first case and every other value takes the
     * default.
     */
    public final int variant;

    public AdLimitFactory(int variant) {
        this.variant = variant;
    }

    // Both variants build the same row.
    public final AdLimitsSQ factory(
            String id,
            String ad_type,
            String ad_source_type,
            String screen_name,
            Integer daily_limit,
            Integer interval_limits,
            String start_time,
            String end_time,
            String last_show,
            Integer count_show,
            Integer cooldown_minutes,
            Integer disable_duration_minutes
    ){
        switch (variant) {
            case 0: {
                // Unboxing throws NullPointerException if daily_limit, interval_limits or
                // count_show is null, so callers must supply these three. cooldown_minutes and
                // disable_duration_minutes may still be null, because they are passed on as
                // Integer.
                int dailyLimit = daily_limit;
                int intervalLimits = interval_limits;
                int countShow = count_show;
                return new AdLimitsSQ(
                        id,
                        ad_type,
                        ad_source_type,
                        screen_name,
                        dailyLimit,
                        intervalLimits,
                        start_time,
                        end_time,
                        last_show,
                        countShow,
                        cooldown_minutes,
                        disable_duration_minutes
                );
            }
            default: {
                // Same unboxing as the first branch, with the same NullPointerException if any of
                // the three required counts is null.
                int dailyLimit = daily_limit;
                int intervalLimits = interval_limits;
                int countShow = count_show;
                return new AdLimitsSQ(
                        id,
                        ad_type,
                        ad_source_type,
                        screen_name,
                        dailyLimit,
                        intervalLimits,
                        start_time,
                        end_time,
                        last_show,
                        countShow,
                        cooldown_minutes,
                        disable_duration_minutes
                );
            }
        }
    }
}
