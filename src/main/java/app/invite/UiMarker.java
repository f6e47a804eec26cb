/*
 * Marker interface with no members; implementing it adds no behavior.
 */
package app.invite;

public interface UiMarker {
}
