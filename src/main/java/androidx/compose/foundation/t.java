/*
 * Routes an Offset from a pointer callback, together with a captured CombinedClickableNode, to one
 * of three static helpers chosen by kind.
 */
package androidx.compose.foundation;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

public final class t implements Function1 {
    public final int kind;
    public final CombinedClickableNode node;

    public t(CombinedClickableNode combinedClickableNode, int kind) {
        this.kind = kind;
        this.node = combinedClickableNode;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 calls b, 1 calls c, and any other value calls a, so the helper letters do not
        // follow the kind order.
        switch (this.kind) {
            case 0:
                return CombinedClickableNode$createPointerInputNodeIfNeeded$1.b(this.node, (Offset) obj);
            case 1:
                return CombinedClickableNode$createPointerInputNodeIfNeeded$1.c(this.node, (Offset) obj);
            default:
                return CombinedClickableNode$createPointerInputNodeIfNeeded$1.a(this.node, (Offset) obj);
        }
    }
}
