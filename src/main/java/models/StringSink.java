/*
 * Base text sink; every other sink interface here extends it, directly or through TextSink.
 */
package models;

public interface StringSink {

    void addText(String text);

}
