/*
 * Packs five unrelated one-argument callbacks into a single class. The constructor stores a kind
 * and two captured objects. invoke casts them to the types the chosen helper expects and passes
 * the invocation argument last. What that argument is varies per kind, from a Context to a
 * placement scope, a draw scope or a Throwable.
 */
package androidx.compose.foundation;

import android.content.Context;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class b implements Function1 {
    public final int kind;
    public final Object field;
    public final Object field2;

    /**
     * Kind comes first here, unlike most sibling classes in this package, where it is the last
     * constructor parameter.
     */
    public b(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.field = obj;
        this.field2 = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AndroidExternalSurface_androidKt.a((Function1) this.field, (AndroidExternalSurfaceState) this.field2, (Context) obj);
            case 1:
                return MarqueeModifierNode.b((Placeable) this.field, (MarqueeModifierNode) this.field2, (Placeable.PlacementScope) obj);
            case 2:
                return BorderModifierNode.d((Path) this.field, (Brush) this.field2, (ContentDrawScope) obj);
            case 3:
                return BorderModifierNode.b((Outline.Generic) this.field, (Brush) this.field2, (ContentDrawScope) obj);
            // Kind 4 and every value not listed above reach this branch and must be given a
            // Throwable argument.
            default:
                return FocusableNode.b((MutableInteractionSource) this.field, (Interaction) this.field2, (Throwable) obj);
        }
    }
}
