/*
 * Turns a start and a finish day number into a status text and an isActive flag by comparing them
 * with today's day number when the object is built. Equality, hash and toString use only the two
 * day numbers, so two instances built on different days compare equal even when their texts
 * differ.
 */
package app.discount;

import app.report.DayStamp;

public final class DiscountPeriodUi {
    public final int dayStart;

    public final int dayFinish;

    public final String periodText;

    public final boolean isActive;

    public DiscountPeriodUi(int dayStart, int dayFinish) {
        this.dayStart = dayStart;
        this.dayFinish = dayFinish;
        // today's day number
        int curDay = new DayStamp().getDay();
        int tomorrow = curDay + 1;
        // Checked first, so a start of exactly tomorrow gets its own text rather than the
        // formatted-date text below.
        if (tomorrow == dayStart) {
            this.periodText = "начнется завтра";
            this.isActive = true;
            return;
        }
        if (dayStart > curDay) {
            String startText = app.util.DayFormatKt.formatDay(dayStart);
            this.periodText = "с " + startText;
            this.isActive = true;
            return;
        }
        // Reached only once the period has started (dayStart <= curDay); e.g. curDay 100, start
        // 95, finish 110 gives "по " plus day 110 formatted and isActive false, while finish 101
        // takes the tomorrow-is-last-day branch.
        if (tomorrow <= dayFinish) {
            if (tomorrow == dayFinish) {
                this.periodText = "завтра последний день";
                this.isActive = true;
                return;
            }
            String finishText = app.util.DayFormatKt.formatDay(dayFinish);
            this.periodText = "по " + finishText;
            this.isActive = false;
            return;
        }
        if (curDay == dayFinish) {
            this.periodText = "последний день";
            this.isActive = true;
            return;
        }
        // Here dayFinish is before curDay, so the period is over; isActive is still set true.
        this.periodText = "АКЦИЯ ЗАВЕРШЕНА";
        this.isActive = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiscountPeriodUi)) {
            return false;
        }
        DiscountPeriodUi discountPeriodUi = (DiscountPeriodUi) other;
        if (this.dayStart != discountPeriodUi.dayStart) {
            return false;
        }
        if (this.dayFinish != discountPeriodUi.dayFinish) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.dayFinish) + ((Integer.hashCode(this.dayStart) * 31));
    }

    @Override
    public final String toString() {
        String str = "DiscountPeriodUi(dayStart=" + this.dayStart + ", dayFinish=" + this.dayFinish + ")";
        return str;
    }
}
