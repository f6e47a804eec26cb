/*
 * Adapts one of two TransitionKt helpers to a one-argument function taking a
 * DisposableEffectScope, picked by kind and bound to a captured Transition.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

public final class n implements Function1 {
    public final int kind;
    public final Transition transition;

    public n(Transition transition, int kind) {
        this.kind = kind;
        this.transition = transition;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 calls h; every other value, not only 1, calls c.
        switch (this.kind) {
            case 0:
                return TransitionKt.h(this.transition, (DisposableEffectScope) obj);
            default:
                return TransitionKt.c(this.transition, (DisposableEffectScope) obj);
        }
    }
}
