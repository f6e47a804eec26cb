/*
 * Restart lambda for the add card views. Mode 0 re-enters addCardView and any other mode re-enters
 * addCardContent, each with the captured state, title slot, add callback and change flags.
 */
package norsara;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.report.AddCardData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class RecomposeFlagsLambda implements Function2 {
    public final int $$changed;
    public final Function0 $onAddNew;
    public final AddCardData $state;
    public final Function2 $title;
    public final int mode;

    /**
     * The change flags and the mode arrive as the last two ints, flags first.
     */
    public RecomposeFlagsLambda(AddCardData addCardData, Function2 function2, Function0 function0, int i, int i2) {
        this.mode = i2;
        this.$state = addCardData;
        this.$title = function2;
        this.$onAddNew = function0;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        int i = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                unit = Unit.INSTANCE;
                // ORing 1 sets the lowest bit before updateChangedFlags, so a captured 4 becomes
                // 5. The Integer argument is only unboxed, so a non-Integer throws
                // ClassCastException.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AddCardViews.addCardView(this.$state, this.$title, this.$onAddNew, composer, updateChangedFlags);
                break;
            default:
                unit = Unit.INSTANCE;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AddCardViews.addCardContent(this.$state, this.$title, this.$onAddNew, composer, updateChangedFlags2);
                break;
        }
        return unit;
    }
}
