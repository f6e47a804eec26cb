/*
 * Calls CustomBannerView again with the state, height, item builder and flags it captured, using
 * the Composer given to invoke.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.discount.InstantParser;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class CustomBannerUpdate implements Function2 {

    public final InstantParser state;

    public final float height;

    public final Function1 items;

    /**
     * Flags from the first call, reused unchanged on each re-invocation.
     */
    public final int flags;

    public CustomBannerUpdate(InstantParser state, float height, Function1 items, int flags) {
        this.state = state;
        this.height = height;
        this.items = items;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The integer argument is ignored; the flags come from the captured value with its lowest
        // bit set, adjusted by the runtime.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CustomBannerViewKt.CustomBannerView(this.state, this.height, this.items, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

}
