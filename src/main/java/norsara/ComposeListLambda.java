/*
 * Restart lambda for the add cards dialog. Mode 0 re-enters addCardsDialog and any other mode
 * re-enters cardsAddDialogContent, each with the same captured list, three callbacks and change
 * flags.
 */
package norsara;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeListLambda implements Function2 {
    public final int $$changed;
    public final Function0 $onAdd;
    public final Function1 $onDelete;
    public final Function0 $onDismiss;
    public final List $rememberedCards;
    public final int mode;

    /**
     * Arguments arrive in a different order from the fields: the last two ints are the change
     * flags, then the mode.
     */
    public ComposeListLambda(List list, Function0 function0, Function1 function1, Function0 function02, int i, int i2) {
        this.mode = i2;
        this.$rememberedCards = list;
        this.$onAdd = function0;
        this.$onDelete = function1;
        this.$onDismiss = function02;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing 1 into the captured flags sets their lowest bit before updateChangedFlags,
                // so a captured 0 becomes 1. The Integer passed to invoke is unboxed only to check
                // its type.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                CardsAddDialog.addCardsDialog(this.$rememberedCards, this.$onAdd, this.$onDelete, this.$onDismiss, composer, updateChangedFlags);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                CardsAddDialog.cardsAddDialogContent(this.$rememberedCards, this.$onAdd, this.$onDelete, this.$onDismiss, composer2, updateChangedFlags2);
                return unit;
        }
    }
}
