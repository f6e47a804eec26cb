/*
 * Reads from a captured MagnifierNode through one of three static helpers, chosen by kind.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class x implements Function0 {
    public final int kind;
    public final MagnifierNode node;

    public x(MagnifierNode magnifierNode, int kind) {
        this.kind = kind;
        this.node = magnifierNode;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls a, 1 calls b, and 2 or any other value calls c.
        switch (this.kind) {
            case 0:
                return MagnifierNode.a(this.node);
            case 1:
                return MagnifierNode.b(this.node);
            default:
                return MagnifierNode.c(this.node);
        }
    }
}
