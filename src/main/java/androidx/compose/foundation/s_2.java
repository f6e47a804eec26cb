/*
 * Zero-argument callback over a generic Modifier.Node that casts it to the node class the selected
 * kind expects and forwards it to that class's helper.
 */
package androidx.compose.foundation;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class s_2 implements Function0 {
    public final int kind;
    /**
     * Typed as Modifier.Node so one field serves three node classes; a node of the wrong class for
     * its kind throws ClassCastException in invoke.
     */
    public final Modifier.Node node;

    public s_2(int kind, Modifier.Node node) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CombinedClickableNode.c((CombinedClickableNode) this.node);
            case 1:
                return MarqueeModifierNode$runAnimation$2.g((MarqueeModifierNode) this.node);
            default:
                return ScrollingContainerNode.a((ScrollingContainerNode) this.node);
        }
    }
}
