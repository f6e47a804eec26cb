/*
 * Re-invokes one of two button composables with the title, amount and callback it captured,
 * passing through the Composer it is given.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonComposable implements Function2 {

    /**
     * 0 selects AdDisableView.ButtonView; any other value selects
     * ModalComponents.ModalButtonPrimary, with identical arguments.
     */
    public final int kind;

    public final String title;

    public final long amount;

    public final Function0 content;

    public final int flags;

    public ButtonComposable(String title, long amount, Function0 content, int flags, int kind) {
        this.kind = kind;
        this.title = title;
        this.amount = amount;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        // In either branch the second argument is only unboxed, so a non-Integer fails with
        // ClassCastException and its value is not used. The lowest bit of the captured flags is
        // set before the runtime adjusts them.
        switch (this.kind) {
            case 0:
                Composer composer;
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AdDisableView.ButtonView(this.title, this.amount, this.content, composer, updateChangedFlags);
                break;
            default:
                Composer composer2;
                composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ModalComponents.ModalButtonPrimary(this.title, this.amount, this.content, composer2, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }

}
