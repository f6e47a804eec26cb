/*
 * Holds five untyped arguments, a changed-flags mask and a kind selector, and when invoked with a
 * Composer and an Integer it replays one call. kind 0 renders CompanyItemViewKt.CompanyItemView
 * with bit 0 of the mask set and returns Unit.INSTANCE. kind 1 and the default branch forward the
 * unchanged mask plus p0 and p1 to library functions and return their results. Negative kinds and
 * values above 2 reach the last branch.
 */
package app.cards;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import app.ui3.ItemLabel;

import kotlin.Unit;

public final class TransitionLambdaWrapper implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;

    public final int changedFlags;

    /**
     * Arguments keep their positions, and each branch casts them to its callee's types. For kind
     * 0, arg2 and arg3 must both be Shape values.
     */
    public TransitionLambdaWrapper(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, int changedFlags, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // Every kind other than 0 and 1 falls to invoke_2.
        switch (kind) {
            case 0:
                return invoke_0(p0, p1);
            case 1:
                return invoke_1(p0, p1);
            default:
                return invoke_2(p0, p1);
        }
    }

    private Object invoke_0(Object p0, Object p1) {
        // p1 is never read here, and the mask gets bit 0 before updateChangedFlags.
        CompanyItemViewKt.CompanyItemView(
                ((ItemLabel) arg1),
                ((Shape) arg2),
                ((Shape) arg3),
                ((kotlin.jvm.functions.Function1) arg4),
                ((Modifier) arg5),
                ((Composer) p0),
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
        );
        return Unit.INSTANCE;
    }

    private Object invoke_1(Object p0, Object p1) {
        // arg3 and arg4 pass uncast, so only arg1, arg2 and arg5 are type-checked.
        return TransitionKt.i(((Transition) arg1), ((Transition.TransitionAnimationState) arg2), arg3, arg4, ((FiniteAnimationSpec) arg5), changedFlags, ((Composer) p0), ((Integer) p1));
    }

    private Object invoke_2(Object p0, Object p1) {
        // Only arg1 is cast, and arg2 through arg5 pass through as they are.
        return ComposableLambdaImpl.n(((ComposableLambdaImpl) arg1), arg2, arg3, arg4, arg5, changedFlags, ((Composer) p0), ((Integer) p1));
    }

}
