/*
 * Calls SharedViews.ClickableText again with the captured text, modifier, colour, font size,
 * weight, extra callback and flags, on the Composer it is given.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextUpdate implements Function2 {

    public final String text;

    public final Modifier modifier;

    /**
     * color and fontSize are kept as packed long values and passed through unchanged.
     */
    public final long color;

    public final long fontSize;

    public final FontWeight fontWeight;

    public final Function0 extra;

    public final int flags;

    public TextUpdate(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, Function0 extra, int flags) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.extra = extra;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Unboxing above only checks the argument's type; the incoming value is unused. The flags
        // passed on are the captured ones with bit 0 set, as adjusted by the runtime.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SharedViews.ClickableText(this.text, this.modifier, this.color, this.fontSize, this.fontWeight, this.extra, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

}
