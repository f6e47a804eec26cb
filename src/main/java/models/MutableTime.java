/*
 * Time accessor that also reads and writes nullable second, kind and millis values.
 */
package models;

public interface MutableTime extends TimeAccessor {

    Integer getSecond();

    Integer getKind();

    void setKind(Integer value);

    void setSecond(Integer value);

    void setMillis(Integer value);

    Integer getMillis();

}
