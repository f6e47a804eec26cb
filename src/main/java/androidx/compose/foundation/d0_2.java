/*
 * Supplies a boolean from a ScrollState on demand, picking one of two ScrollState helpers by kind.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class d0_2 implements Function0 {
    public final int kind;
    public final ScrollState state;

    public d0_2(ScrollState scrollState, int kind) {
        this.kind = kind;
        this.state = scrollState;
    }

    @Override
    public final Object invoke() {
        // The primitive result is boxed with Boolean.valueOf since Function0 returns Object; kind
        // 0 calls e, any other kind calls d.
        boolean canScroll;
        switch (this.kind) {
            case 0:
                canScroll = ScrollState.e(this.state);
                return Boolean.valueOf(canScroll);
            default:
                canScroll = ScrollState.d(this.state);
                return Boolean.valueOf(canScroll);
        }
    }
}
