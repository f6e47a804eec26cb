/*
 * ListItem holding a name, taken from the constructor's second argument.
 */
package app.ui3;

public final class NamedEvent extends ListItem {
    public final String name;

    public NamedEvent(String str, String str2) {
        this.name = str2;
    }
}
