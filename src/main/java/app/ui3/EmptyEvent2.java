/*
 * Fieldless ListItem subtype; instances carry no data beyond their class.
 */
package app.ui3;

public final class EmptyEvent2 extends ListItem {
}
