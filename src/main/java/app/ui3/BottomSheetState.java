/*
 * A value object for the bottom sheet: a title, a list of Filial and a centre LatLon. equals and
 * hashCode use all three fields and call them directly, so none of them may be null.
 */
package app.ui3;

import app.company.Filial;
import app.company.LatLon;
import java.util.List;

public final class BottomSheetState {
    public final String bottomSheetTitle;
    public final List<Filial> filials;
    public final LatLon centerLatLon;

    public BottomSheetState(String bottomSheetTitle, List<Filial> filials, LatLon centerLatLon) {
        this.bottomSheetTitle = bottomSheetTitle;
        this.filials = filials;
        this.centerLatLon = centerLatLon;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BottomSheetState) {
                BottomSheetState state = (BottomSheetState) other;
                if (bottomSheetTitle.equals(state.bottomSheetTitle) && filials.equals(state.filials) && centerLatLon.equals(state.centerLatLon)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses the usual 31-multiplier scheme. For example, field hashes 1, 2 and 3 give
        // (1*31 + 2)*31 + 3 = 1026.
        int hash = bottomSheetTitle.hashCode() * 31;
        int hash1 = (filials.hashCode() + hash) * 31;
        return centerLatLon.hashCode() + hash1;
    }

    @Override
    public final String toString() {
        return "State(bottomSheetTitle=" + bottomSheetTitle + ", filials=" + filials + ", centerLatLon=" + centerLatLon + ")";
    }
}
