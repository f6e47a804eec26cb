/*
 * Immutable value of time, amount and a checked flag, with field-by-field equality and a hash
 * built from all three.
 */
package app.adblock.db;


public final class InsertData {

    public final int time;

    public final int amount;

    public final boolean isChecked;

    public InsertData(int audioCapabilities, int audioSink, boolean audioCapabilitiesReceiver) {
        this.time = audioCapabilities;
        this.amount = audioSink;
        this.isChecked = audioCapabilitiesReceiver;
    }

    @Override
    public final boolean equals(Object audioCapabilities) {
        if (this == audioCapabilities) {
            return true;
        }
        if (!(audioCapabilities instanceof InsertData)) {
            return false;
        }
        InsertData audioSink = (InsertData) audioCapabilities;
        // Fields are compared in order time, amount, flag, and the first mismatch returns false.
        if (this.time != audioSink.time) {
            return false;
        }
        if (this.amount != audioSink.amount) {
            return false;
        }
        return this.isChecked == audioSink.isChecked;
    }

    @Override
    public final int hashCode() {
        int audioCapabilities = Integer.hashCode(this.time) * 31;
        audioCapabilities = (audioCapabilities + Integer.hashCode(this.amount)) * 31;
        // The flag adds 1231 when true and 1237 when false, as Boolean.hashCode does; time=1,
        // amount=2, true gives (1*31+2)*31+1231 = 2254.
        return ((audioCapabilities + (this.isChecked ?  1231 : 1237)));
    }

    @Override
    public final String toString() {
        return "InsertData(time=" + this.time + ", amount=" + this.amount + ", isChecked=" + this.isChecked + ")";
    }
}
