/*
 * Calls SharedViews.LabelValue again with the captured label and value texts, their two content
 * callbacks, the spacing and the flags.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelValueRow implements Function2 {

    public final String label;

    public final Function0 labelContent;

    public final String value;

    public final Function0 valueContent;

    public final float spacing;

    public final int flags;

    public LabelValueRow(String label, Function0 labelContent, String value, Function0 valueContent, float spacing, int flags) {
        this.label = label;
        this.labelContent = labelContent;
        this.value = value;
        this.valueContent = valueContent;
        this.spacing = spacing;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The cast above throws ClassCastException for anything but an Integer, and getClass()
        // makes a null throw; the value itself is unused. Bit 0 is set on the captured flags
        // before the runtime adjusts them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SharedViews.LabelValue(this.label, this.labelContent, this.value, this.valueContent, this.spacing, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

}
