/*
 * Zero-argument function bound to an AbstractClickableNode that forwards to one of two static
 * helpers on that class according to kind.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {
    public final int kind;
    public final AbstractClickableNode node;

    public a_2(AbstractClickableNode abstractClickableNode, int kind) {
        this.kind = kind;
        this.node = abstractClickableNode;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AbstractClickableNode.a(this.node);
            // Any kind other than 0 takes this branch.
            default:
                return AbstractClickableNode.b(this.node);
        }
    }
}
