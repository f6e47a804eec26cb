/*
 * Zero-argument callback tying a BasicTooltipState to a CoroutineScope and forwarding both to one
 * of two BasicTooltipKt helpers.
 */
package androidx.compose.foundation;

import async.CoroutineScope;

import kotlin.jvm.functions.Function0;

public final class i implements Function0 {
    public final int kind;
    public final BasicTooltipState state;
    public final CoroutineScope scope;

    /**
     * The kind is implied by argument order: state first gives kind 1, scope first gives kind 0.
     */
    public i(BasicTooltipState basicTooltipState, CoroutineScope coroutineScope) {
        this.kind = 1;
        this.state = basicTooltipState;
        this.scope = coroutineScope;
    }

    public i(CoroutineScope coroutineScope, BasicTooltipState basicTooltipState) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.state = basicTooltipState;
    }

    @Override
    public final Object invoke() {
        // Both branches pass the state before the scope, whichever constructor built the instance.
        switch (this.kind) {
            case 0:
                return BasicTooltipKt.g(this.state, this.scope);
            default:
                return BasicTooltipKt.e(this.state, this.scope);
        }
    }
}
