/*
 * Holds one possibly-null value; EMPTY is a shared instance wrapping null.
 */
package app.util2;

public final class Optional {

    public static final Optional EMPTY = new Optional(null);

    public final Object value;

    public Optional(Object value) {
        this.value = value;
    }

}
