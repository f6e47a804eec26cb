/*
 * Text sink that can also add a none element; ModelSink adds a SpacingNone format for it.
 */
package models;

public interface ElementHandler extends TextSink {

    void addNone();

}
