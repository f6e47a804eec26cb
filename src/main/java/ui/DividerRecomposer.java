/*
 * Serves as the restart callback for both theme dividers. It captures the arguments of a DividerBg
 * or DividerFg call and, when the composer re-runs the scope, calls the same function again with
 * them. kind selects the target, so one class serves both callers.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DividerRecomposer implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;
    public final int defaultFlags;
    public DividerRecomposer(Modifier modifier, boolean enabled, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        int updateChangedFlags;
        switch (kind) {
            case 0:
                // Bit 0 is added to the stored flags before updateChangedFlags; kind 0 re-enters
                // DividerBg and any other value re-enters DividerFg.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DividerBgKt.DividerBg(enabled, this.modifier, composer, updateChangedFlags, defaultFlags);
                break;
            default:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DividerFgKt.DividerFg(enabled, this.modifier, composer, updateChangedFlags, defaultFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
