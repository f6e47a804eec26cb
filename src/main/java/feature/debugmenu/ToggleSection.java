/*
 * Captures the arguments of one CustomRadioButton call, so Compose can rerun it on recomposition
 * with the same selection, modifier, color and flags.
 */
package feature.debugmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleSection implements Function2 {
    public final boolean selected;
    public final Modifier modifier;
    public final long color;
    public final int changed;

    public ToggleSection(boolean selected, Modifier modifier, long color, int changed) {
        this.selected = selected;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing in bit 1 marks the restart as forced, so CustomRadioButton recomposes even if its
        // stored flags said nothing changed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DebugMenuKt.CustomRadioButton(this.selected, this.modifier, this.color, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
