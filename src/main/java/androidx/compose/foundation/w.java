/*
 * Stateless zero-argument factory returning IndicationKt.a() for kind 0 and
 * OverscrollConfiguration_androidKt.a() otherwise.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class w implements Function0 {
    public final int kind;

    public w(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Nothing is captured, so instances with the same kind behave identically.
        switch (this.kind) {
            case 0:
                return IndicationKt.a();
            default:
                return OverscrollConfiguration_androidKt.a();
        }
    }
}
