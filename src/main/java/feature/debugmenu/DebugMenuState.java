/*
 * Immutable state holding the server option list. Two states are equal, and hash alike, exactly
 * when their lists are equal, and toString shows the list.
 */
package feature.debugmenu;

import java.util.List;

public final class DebugMenuState {
    public final Object serverOptionList;

    public DebugMenuState(List list) {
        this.serverOptionList = list;
    }

    @Override
    public final boolean equals(Object obj) {
        // An identity match returns true before the type check and the list comparison run.
        if (this != obj) {
            if (obj instanceof DebugMenuState) {
                if (this.serverOptionList.equals(((DebugMenuState) obj).serverOptionList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.serverOptionList.hashCode();
    }

    @Override
    public final String toString() {
        return "DebugMenuState(serverOptionList=" + this.serverOptionList + ")";
    }
}
