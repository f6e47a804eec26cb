/*
 * Recomposition entry that replays a bonus cards composable with its captured list and callbacks.
 * Compose invokes it with a Composer and an Integer. The Integer is unboxed and ignored, and the
 * stored $$changed flags are used instead.
 */
package norsara;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Restart lambda for bonus cards. Mode 0 re-enters norsaRaView and other modes re-enter
 * norsaRaSheet. Both receive the same five captured arguments in the same order.
 */
public final class ComposeActionLambda implements Function2 {
    /**
     * Change flags captured from the original call; every restart reuses them instead of taking
     * them from the invoke argument.
     */
    public final int $$changed;
    public final Function0 $onAdd;
    public final Function1 $onCloseAction;
    public final Function0 $onDelete;
    public final Function1 $onEdit;
    public final List $rememberedCards;
    public final int mode;

    public ComposeActionLambda(List list, Function1 function1, Function1 function12, Function0 function0, Function0 function02, int i, int i2) {
        this.mode = i2;
        this.$rememberedCards = list;
        this.$onCloseAction = function1;
        this.$onEdit = function12;
        this.$onAdd = function0;
        this.$onDelete = function02;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        switch (i) {
            case 0:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing 1 sets the lowest flag bit before updateChangedFlags normalises the rest;
                // for example, a captured value of 6 becomes 7 before the call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                NorsaRaKt.norsaRaView(this.$rememberedCards, this.$onCloseAction, this.$onEdit, this.$onAdd, this.$onDelete, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            // Any mode other than 0 takes this branch, so an unexpected mode value still renders
            // the sheet.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                NorsaRaKt.norsaRaSheet(this.$rememberedCards, this.$onCloseAction, this.$onEdit, this.$onAdd, this.$onDelete, composer3, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
