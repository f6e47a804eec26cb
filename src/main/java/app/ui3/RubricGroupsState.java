/*
 * Value holder for a list of rubric groups. Equality and hash delegate to the ArrayList's, so two
 * states with equal groups in the same order are equal.
 */
package app.ui3;

import java.util.ArrayList;

public final class RubricGroupsState {
    public final ArrayList groups;

    public RubricGroupsState(ArrayList arrayList) {
        this.groups = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RubricGroupsState) {
            return this.groups.equals(((RubricGroupsState) obj).groups);
        }
        return false;
    }

    public final int hashCode() {
        return this.groups.hashCode();
    }

    public final String toString() {
        return "State(rubric3GroupsUi=" + this.groups + ")";
    }
}
