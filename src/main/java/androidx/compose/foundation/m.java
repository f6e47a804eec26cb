/*
 * One-argument semantics callback carrying a captured string; invoke passes that string and the
 * SemanticsPropertyReceiver to one of three helpers chosen by kind.
 */
package androidx.compose.foundation;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class m implements Function1 {
    public final int kind;
    public final String text;

    public m(String str, int kind) {
        this.kind = kind;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 have their own helpers; 2 and any other value go to ImageKt.a.
        switch (this.kind) {
            case 0:
                return BasicTooltipKt$TooltipPopup$2.a(this.text, (SemanticsPropertyReceiver) obj);
            case 1:
                return CanvasKt.c(this.text, (SemanticsPropertyReceiver) obj);
            default:
                return ImageKt.a(this.text, (SemanticsPropertyReceiver) obj);
        }
    }
}
