/*
 * Restartable wrapper for a tooltip composable. It captures every argument of the call, including
 * two int flag words. When invoked with a Composer and an Integer, it makes the call again with
 * those values unchanged. The kind only selects which of two same-signature functions receives
 * them: BasicTooltipKt.a or BasicTooltip_androidKt.a.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.jvm.functions.Function2;

public final class l implements Function2 {
    public final int kind;
    public final PopupPositionProvider provider;
    public final Function2 content;
    public final BasicTooltipState state;
    public final Modifier modifier;
    public final boolean persistent;
    public final boolean focusable;
    public final Function2 tooltipContent;
    public final int paramFlags;
    public final int paramFlags2;

    /**
     * Ten parameters with kind last; the two Function2 arguments share a type, so swapping them
     * compiles but exchanges content and tooltipContent.
     */
    public l(PopupPositionProvider popupPositionProvider, Function2 function2, BasicTooltipState basicTooltipState, Modifier modifier, boolean persistent, boolean focusable, Function2 function22, int paramFlags, int paramFlags2, int kind) {
        this.kind = kind;
        this.provider = popupPositionProvider;
        this.content = function2;
        this.state = basicTooltipState;
        this.modifier = modifier;
        this.persistent = persistent;
        this.focusable = focusable;
        this.tooltipContent = function22;
        this.paramFlags = paramFlags;
        this.paramFlags2 = paramFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 targets BasicTooltipKt and every other value the android variant; obj2 is
        // unboxed, so a null Integer throws NullPointerException.
        switch (this.kind) {
            case 0:
                return BasicTooltipKt.a(this.provider, this.content, this.state, this.modifier, this.persistent, this.focusable, this.tooltipContent, this.paramFlags, this.paramFlags2, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return BasicTooltip_androidKt.a(this.provider, this.content, this.state, this.modifier, this.persistent, this.focusable, this.tooltipContent, this.paramFlags, this.paramFlags2, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
