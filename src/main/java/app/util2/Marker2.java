/*
 * Adds no members to Marker; implementors are told apart by type alone.
 */
package app.util2;

import base.Marker;

public interface Marker2 extends Marker {
}
