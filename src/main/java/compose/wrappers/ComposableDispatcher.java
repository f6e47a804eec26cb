/*
 * Holds the arguments of one composable call so it can be re-run as a (Composer, Integer)
 * function. invoke casts its first argument to Composer, ignores the second, and calls one of four
 * composables chosen by kind, passing the stored onClick, content and modifier. The three
 * constructors differ in parameter order and in how kind is set: the first always sets 1, the
 * second 3, and the third takes kind from its caller.
 */
package compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import ui.ThemeColors;

import app.ui3.DiscountDetailState;

import kotlin.Unit;

public final class ComposableDispatcher implements Function2 {


    public final int kind;

    public final ThemeColors content;
    public final DiscountDetailState modifier;
    public final Function1 onClick;
    /**
     * This is the changed bitmask captured from the original call. Before each re-call, invoke
     * sets bit 0 and converts the result through RecomposeScopeImplKt.updateChangedFlags; for
     * example, a captured 6 becomes 7 before conversion.
     */
    public final int changedFlags;


    public
    ComposableDispatcher(ThemeColors content, DiscountDetailState modifier, Function1 onClick, int changedFlags) {
        this.kind = 1;
        this.content = content;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }


    public
    ComposableDispatcher(DiscountDetailState modifier, Function1 onClick, ThemeColors content, int changedFlags) {
        this.kind = 3;
        this.modifier = modifier;
        this.onClick = onClick;
        this.content = content;
        this.changedFlags = changedFlags;
    }


    /**
     * Only this constructor can produce kinds 0 and 2. Any value outside 0 to 2 falls to the
     * default branch, just as kind 3 from the second constructor does.
     */
    public
    ComposableDispatcher(DiscountDetailState modifier, ThemeColors content, Function1 onClick, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final
    Object invoke(Object composer, Object changed) {

        Composer arg1 = (Composer) composer;
        ((Integer) changed).intValue();
        switch (this.kind) {
            case 0:
                ProductActions.show(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), arg1, this.onClick, this.content, this.modifier);
                break;
            case 1:
                BottomNavBarKt.BottomNavBar(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), arg1, this.onClick, this.content, this.modifier);
                break;
            case 2:
                PriceSectionKt.PriceSection(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), arg1, this.onClick, this.content, this.modifier);
                break;
            // Reached by kind 3, and by any value the third constructor passes outside 0 to 2.
            default:
                ProductImageKt.ProductImage(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), arg1, this.onClick, this.content, this.modifier);
                break;
        }


        return Unit.INSTANCE;
    }
}
