/*
 * Time value split into two parts. TimeFields holds hour and minute through an HourMinute, plus
 * kind, second and millis. TimeState holds hour, minute, kind, seconds, an extra value, a theme
 * and a marker. Each accessor reads or writes one property of one part, so callers sharing the
 * same parts see each other's changes; copy gives an independent model.
 */
package models;

import copying.Copyable;
import time.TimeMarker;

public final class TimeModel implements MutableTime, TimeSource, Copyable {

    public final TimeFields fields;

    public final TimeState state;

    public TimeModel(TimeFields fields, TimeState state) {
        this.fields = fields;
        this.state = state;

    }

    @Override
    public final Object copy() {

        // copy builds new HourMinute, TimeFields and TimeState objects, so setters on the copy
        // leave this model unchanged; the Integer values it shares cannot be altered.
        TimeFields data = this.fields;

        HourMinute time = data.time;
        Integer hour = time.hour;
        Integer minute = time.minute;

        HourMinute copied = new HourMinute(hour, minute);

        Integer kind = data.kind;
        Integer second = data.second;
        Integer millis = data.millis;

        TimeFields fields2 = new TimeFields(copied, kind, second, millis);

        TimeState state = this.state;

        Integer selectedHour = state.hour;
        Integer selectedKind = state.kind;
        AppTheme theme = state.theme;
        Integer selectedMinute = state.minute;
        Integer seconds = state.seconds;
        Integer extra = state.extra;

        TimeState copiedState = new TimeState(selectedHour, selectedKind, theme, selectedMinute, seconds, extra);

        TimeModel result = new TimeModel(fields2, copiedState);

        return result;

    }

    @Override
    public final void setTheme(AppTheme value) {
        this.state.theme = value;
    }

    @Override
    public final Integer getSecond() {
        return this.fields.second;
    }

    @Override
    public final Integer getSelectedKind() {
        return this.state.kind;
    }

    @Override
    public final void setSelectedSeconds(Integer value) {
        this.state.seconds = value;
    }

    @Override
    public final AppTheme getTheme() {
        return this.state.theme;
    }

    @Override
    public final void setSelectedKind(Integer value) {
        this.state.kind = value;
    }

    /**
     * getHour and getMinute read the state part, while getTimeHour and getTimeMinute read the
     * fields part, so the two pairs can hold different values.
     */
    @Override
    public final Integer getHour() {
        return this.state.hour;
    }

    @Override
    public final Integer getMinute() {
        return this.state.minute;
    }

    /**
     * Hour and minute are reached through the HourMinute inside fields; the setters below change
     * that object in place rather than replacing it.
     */
    @Override
    public final Integer getTimeHour() {
        return this.fields.time.hour;
    }

    @Override
    public final Integer getKind() {
        return this.fields.kind;
    }

    @Override
    public final Integer getTimeMinute() {
        return this.fields.time.minute;
    }

    /**
     * The marker goes through TimeState's own accessor methods, unlike every other property here,
     * which is read or written as a field.
     */
    @Override
    public final void setMarker(TimeMarker value) {
        this.state.setMarker(value);
    }

    @Override
    public final void setKind(Integer value) {
        this.fields.kind = value;
    }

    @Override
    public final void setSecond(Integer value) {
        this.fields.second = value;
    }

    @Override
    public final Integer getSelectedSeconds() {
        return this.state.seconds;
    }

    @Override
    public final void setMillis(Integer value) {
        this.fields.millis = value;
    }

    @Override
    public final void setTimeMinute(Integer value) {
        this.fields.time.minute = value;
    }

    @Override
    public final void setSelectedMinute(Integer value) {
        this.state.minute = value;
    }

    @Override
    public final TimeMarker getMarker() {
        return this.state.getMarker();
    }

    @Override
    public final Integer getMillis() {
        return this.fields.millis;
    }

    @Override
    public final void setTimeHour(Integer value) {
        this.fields.time.hour = value;
    }

    @Override
    public final void setSelectedHour(Integer value) {
        this.state.hour = value;
    }

}
