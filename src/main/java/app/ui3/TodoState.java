/*
 * Stateless state value: all instances are equal and share a fixed hash and text.
 */
package app.ui3;

public final class TodoState {

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof TodoState);
    }

    public final int hashCode() {
        return 3565638;
    }

    public final String toString() {
        return "State(todo=todo)";
    }
}
