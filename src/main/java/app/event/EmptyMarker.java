/*
 * Declares a final class with no members, fields or methods.
 */
package app.event;

public final class EmptyMarker {
}
