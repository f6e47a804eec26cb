/*
 * Immutable pair of a time and a period with value-based equality: two instances holding the same
 * numbers compare equal and produce the same hash.
 */
package app.basket;

public final class AdDisableSq {
    public final int time;
    public final int period;

    public AdDisableSq(int time, int period) {
        this.time = time;
        this.period = period;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Any object that is not an AdDisableSq, including null, is unequal; otherwise both
            // fields must match.
            if (other instanceof AdDisableSq) {
                if (this.time != ((AdDisableSq) other).time) {
                    return false;
                } else if (this.period != ((AdDisableSq) other).period) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        int timeHash = Integer.hashCode(this.time);
        // Combines the fields with the multiplier 31: time=2 and period=5 give 2*31+5 = 67.
        return Integer.hashCode(this.period) + timeHash * 31;
    }

    @Override
    public String toString() {
        return "AdDisableSq(time=" + this.time + ", period=" + this.period + ")";
    }
}
