/*
 * String sink that can also have an encoder and a decoder installed.
 */
package models;

public interface TextSink extends StringSink {

    void installEncoder();

    void installDecoder();

}
