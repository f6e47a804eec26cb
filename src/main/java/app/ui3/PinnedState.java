/*
 * A state holding one pinned flag. Two instances with the same flag are equal and hash alike, so a
 * state flow holding it does not emit the same flag twice in a row.
 */
package app.ui3;

public final class PinnedState {
    public final boolean pinned;

    public PinnedState(boolean pinned) {
        this.pinned = pinned;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PinnedState)) {
            return false;
        }
        PinnedState state = (PinnedState) other;
        return pinned == state.pinned;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(pinned);
    }

    @Override
    public final String toString() {
        return "State(isPinned=" + pinned + ")";
    }
}
