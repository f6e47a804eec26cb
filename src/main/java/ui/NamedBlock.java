/*
 * Holds the arguments of one PointerHandlers.NamedBlock call, including the nested content lambda
 * and the shape supplier, so the composer can repeat the call unchanged when it restarts that
 * scope.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NamedBlock implements Function2 {
    public final String text;
    public final int style;
    public final Color color;
    public final Function2 content;
    public final Function0 shape;
    public final int changed;
    public final int defaultFlags;
    public NamedBlock(String text, int style, Color color, Function2 content, Function0 shape, int changed, int defaultFlags) {
        this.text = text;
        this.style = style;
        this.color = color;
        this.content = content;
        this.shape = shape;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // defaultFlags is passed through untouched, so the callee sees the same omitted-argument
        // bits on every re-run, while changed gains bit 0 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PointerHandlers.NamedBlock(text, style, color, content, shape, composer, updateChangedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
