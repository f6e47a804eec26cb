/*
 * Read and write access to an hour and a minute, each a nullable Integer.
 */
package models;

public interface TimeAccessor {

    Integer getTimeHour();

    Integer getTimeMinute();

    void setTimeMinute(Integer value);

    void setTimeHour(Integer value);

}
