/*
 * Zero-argument callback over a captured int: kind 0 forwards it to ScrollKt.a, any other kind
 * builds a new ListViewModel from it.
 */
package androidx.compose.foundation;

import app.ui3.ListViewModel;

import kotlin.jvm.functions.Function0;

public final class z implements Function0 {
    public final int kind;
    public final int value;

    public z(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ScrollKt.a(this.value);
            default:
                // Creates a fresh ListViewModel on each invocation; nothing is cached between
                // calls.
                return new ListViewModel(this.value);
        }
    }
}
