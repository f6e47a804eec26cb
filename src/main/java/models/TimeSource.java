/*
 * Access to a selected hour, minute, kind and seconds, a theme and a time marker; TimeModel backs
 * all of these with its TimeState.
 */
package models;

import time.TimeMarker;

public interface TimeSource {

    void setTheme(AppTheme theme);

    Integer getSelectedKind();

    void setSelectedSeconds(Integer value);

    AppTheme getTheme();

    void setSelectedKind(Integer value);

    Integer getHour();

    Integer getMinute();

    void setMarker(TimeMarker marker);

    Integer getSelectedSeconds();

    void setSelectedMinute(Integer value);

    TimeMarker getMarker();

    void setSelectedHour(Integer value);

}
