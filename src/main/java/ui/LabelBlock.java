/*
 * Acts as the restart callback for PointerHandlers.LabelBlock. It keeps the text, enabled state,
 * tint, size, action and changed flags from one call and repeats the call with them when the
 * composer re-runs that scope.
 */
package ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LabelBlock implements Function2 {
    public final String text;
    public final boolean enabled;
    public final Color tint;
    public final long size;
    public final Function0 action;
    public final int changed;
    public LabelBlock(String text, boolean enabled, Color tint, long size, Function0 action, int changed) {
        this.text = text;
        this.enabled = enabled;
        this.tint = tint;
        this.size = size;
        this.action = action;
        this.changed = changed;
    }
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // The incoming flags argument is ignored after its Integer cast; only the stored flags,
        // with bit 0 added and passed through updateChangedFlags, reach the call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PointerHandlers.LabelBlock(text, enabled, tint, size, action, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
