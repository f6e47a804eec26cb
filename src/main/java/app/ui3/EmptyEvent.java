/*
 * ListItem without fields; only its type distinguishes this list entry.
 */
package app.ui3;

public final class EmptyEvent extends ListItem {
}
