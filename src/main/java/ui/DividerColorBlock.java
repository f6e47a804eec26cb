/*
 * Holds every argument of one DividerLine.HairlineDivider call so the composer can re-run that
 * call with the same color, modifier, enabled state and default flags when its scope is
 * invalidated.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DividerColorBlock implements Function2 {
    public final long color;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;
    public final int defaultFlags;
    public DividerColorBlock(long color, Modifier modifier, boolean enabled, int changed, int defaultFlags) {
        this.color = color;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // The second argument is only cast-checked; the stored flags, with bit 0 added, go through
        // updateChangedFlags before the call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DividerLine.HairlineDivider(color, modifier, enabled, composer, updateChangedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
