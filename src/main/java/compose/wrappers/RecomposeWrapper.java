/*
 * Holds the arguments of a ProductAdContent.show call so it can be re-run as a (Composer, Integer)
 * function. invoke casts the first argument to Composer and requires the second to be a non-null
 * Integer. It then sets bit 0 of the stored flags, converts them with updateChangedFlags, and
 * calls show with the stored ad source, state, action callback and flag. Both kind branches make
 * that same call.
 */
package compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import app.ui3.DiscountDetailState;

import app.ads2.AdSource;

import kotlin.Unit;

public final class RecomposeWrapper implements Function2 {

    public final int kind;

    public final AdSource content;
    public final DiscountDetailState state;
    public final Function1 onAction;
    public final boolean flag;
    public final int flags;

    public RecomposeWrapper(AdSource adSource, DiscountDetailState discountDetailState, Function1 onAction, boolean flag, int flags, int kind) {
        this.kind = kind;
        this.content = adSource;
        this.state = discountDetailState;
        this.onAction = onAction;
        this.flag = flag;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object second, Object third) {
        switch (this.kind) {
            case 0:
                Composer arg1 = (Composer) second;
                ((Integer) third).getClass();
                // With bit 0 set, stored flags of 4 become 5 before RecomposeScopeImplKt converts
                // them.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ProductAdContent.show(this.content, this.state, this.onAction, this.flag, arg1, updateChangedFlags);
                break;
            default:
                Composer arg12 = (Composer) second;
                ((Integer) third).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ProductAdContent.show(this.content, this.state, this.onAction, this.flag, arg12, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
