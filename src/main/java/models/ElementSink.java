/*
 * Text sink that also accepts FormatElement values, one at a time.
 */
package models;

import format.FormatElement;

public interface ElementSink extends TextSink {

    void addElement(FormatElement element);

}
