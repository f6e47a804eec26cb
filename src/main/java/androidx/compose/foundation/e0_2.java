/*
 * Stateless two-argument function that hands a SaverScope and a ScrollState to ScrollState.b and
 * returns its result.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class e0_2 implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ScrollState.b((SaverScope) obj, (ScrollState) obj2);
    }
}
