/*
 * Re-invokes one of two button composables with the same text, modifier, callback and flags,
 * chosen by kind.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.basket.ui.BasketSharedKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoadingButtonUpdate implements Function2 {

    /**
     * 0 picks OfflinePlaceholderKt.LoadingButton; any other value picks
     * BasketSharedKt.blueRoundedButton.
     */
    public final int kind;

    public final String text;

    public final Modifier modifier;

    public final Function0 content;

    public final int flags;

    public LoadingButtonUpdate(String text, Modifier modifier, Function0 content, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument was only unboxed, so a non-Integer has already thrown
        // ClassCastException before either button runs. Both branches pass the captured flags with
        // bit 0 set, adjusted by the runtime.
        switch (kind) {
            case 0:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                OfflinePlaceholderKt.LoadingButton(this.text, this.modifier, this.content, composer, updateChangedFlags);
                break;
            default:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BasketSharedKt.blueRoundedButton(this.text, this.modifier, this.content, composer, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }

}
