/*
 * The splash view model's state, holding one toClose flag. Equal flags mean equal states and equal
 * hashes, so the state flow does not emit an unchanged flag again.
 */
package app.ui3;

public final class ToCloseState {
    public final boolean toClose;

    public ToCloseState(boolean toClose) {
        this.toClose = toClose;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToCloseState)) {
            return false;
        }
        ToCloseState state = (ToCloseState) other;
        return toClose == state.toClose;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(toClose);
    }

    @Override
    public final String toString() {
        return "State(toClose=" + toClose + ")";
    }
}
