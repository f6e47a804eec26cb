/*
 * Captures the text, size and changed flags of a PointerHandlers.FloatBlock call and replays that
 * call, with bit 0 added to the flags, when the composer restarts its scope; the second invoke
 * argument must be an Integer, but its value is ignored.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FloatBlock implements Function2 {
    public final String text;
    public final float size;
    public final int changed;
    public FloatBlock(String text, float size, int changed) {
        this.text = text;
        this.size = size;
        this.changed = changed;
    }
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PointerHandlers.FloatBlock(text, size, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
