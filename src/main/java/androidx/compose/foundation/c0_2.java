/*
 * Supplies a float from a ScrollNode on demand, choosing between two helpers by kind and boxing
 * the result.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class c0_2 implements Function0 {
    public final int kind;
    public final ScrollNode node;

    public c0_2(ScrollNode scrollNode, int kind) {
        this.kind = kind;
        this.node = scrollNode;
    }

    @Override
    public final Object invoke() {
        // Boxed via Float.valueOf because Function0 must return an Object; kind 0 calls a, any
        // other kind calls c.
        float offset;
        switch (this.kind) {
            case 0:
                offset = ScrollNode.a(this.node);
                return Float.valueOf(offset);
            default:
                offset = ScrollNode.c(this.node);
                return Float.valueOf(offset);
        }
    }
}
