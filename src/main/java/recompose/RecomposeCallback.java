/*
 * Compose restart callback. When invoked with a Composer and an Integer, it calls
 * ScansPageNavigation.ScansPageNav again with the two booleans, the index, the label and the two
 * callbacks captured at construction. The Integer argument is read but not used; the changed flags
 * come from the stored value instead.
 */
package recompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class RecomposeCallback implements Function2 {

    public final boolean enabled;

    public final boolean checked;

    public final int index;

    public final Integer label;

    public final Function0 onFirst;

    public final Function0 onSecond;

    public final int changedFlags;

    public RecomposeCallback(boolean enabled, boolean checked, int index, Integer label, Function0 onFirst, Function0 onSecond, int changedFlags) {
        this.enabled = enabled;
        this.checked = checked;
        this.index = index;
        this.label = label;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer compose = (Composer) composer;
        int value = ((Integer) flags).intValue();
        boolean isChecked = this.enabled;
        boolean checkedState = this.checked;
        int idx = this.index;
        Integer labelId = this.label;
        Function0 first = this.onFirst;
        Function0 second = this.onSecond;
        int mask = this.changedFlags;

        // ORing in 1 sets the lowest bit, which Compose treats as forcing recomposition, so a
        // stored 4 becomes 5 before updateChangedFlags adjusts it.
        int updated = RecomposeScopeImplKt.updateChangedFlags(mask | 1);

        ScansPageNavigation.ScansPageNav(isChecked, checkedState, idx, labelId, first, second, compose, updated);

        Unit result = Unit.INSTANCE;

        return result;

    }

}
