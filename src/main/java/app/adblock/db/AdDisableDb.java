/*
 * Immutable pair of two ints, time and period, with value equality: two instances are equal
 * exactly when both fields match, and the hash mixes both so equal pairs hash alike.
 */
package app.adblock.db;

public final class AdDisableDb {

    public final int time;

    public final int period;

    public AdDisableDb(int audioCapabilities, int audioCapabilitiesReceiver) {
        this.time = audioCapabilities;
        this.period = audioCapabilitiesReceiver;
    }

    @Override
    public final boolean equals(Object audioCapabilities) {
        if (this == audioCapabilities) {
            return true;
        }
        if (!(audioCapabilities instanceof AdDisableDb)) {
            return false;
        }
        AdDisableDb adDisableDb = (AdDisableDb) audioCapabilities;
        if (this.time != adDisableDb.time) {
            return false;
        }
        return this.period == adDisableDb.period;
    }

    @Override
    public final int hashCode() {
        // The hash is time * 31 + period, so time=2 and period=5 give 67.
        int hash = Integer.hashCode(this.time) * 31;
        return Integer.hashCode(this.period) + hash;
    }

    @Override
    public final String toString() {
        return "AdDisableDb(time=" + this.time + ", period=" + this.period + ")";
    }
}
