package models;

/**
 * A string sink whose padding mode can be replaced or cleared.
 */
public interface SettableMode extends StringSink {

    void clear();

    void setMode(PaddingMode mode);

}
