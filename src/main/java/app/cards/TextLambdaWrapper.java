/*
 * Re-runs one text composable with a stored string and Modifier when invoked with a Composer and
 * an Integer. kind 0 calls HeaderViewKt.HeaderView, and any other kind calls
 * ModalComponents.ModalText.
 */
package app.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ui.ModalComponents;

import kotlin.Unit;

/*
    0 - HeaderView
    1 - ModalText
 */
public final class TextLambdaWrapper implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Both branches pass text and modifier in the same order, so one wrapper type covers both
     * composables.
     */
    public final String text;
    public final Modifier modifier;
    /**
     * Bit 0 is set before updateChangedFlags in both branches: for example, a stored 4 becomes 5.
     */
    public final int changedFlags;

    public TextLambdaWrapper(String text, Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // p1 is unboxed but never read, so a null p1 still throws NullPointerException.
        switch (this.kind) {
            case 0:
                return invoke_0((Composer) p0, ((Integer) p1).intValue());
            default:
                return invoke_1((Composer) p0, ((Integer) p1).intValue());
        }
    }

    private Object invoke_0(Composer p0, int p1) {
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        HeaderViewKt.HeaderView(this.text, this.modifier, p0, updateChangedFlags);
        return Unit.INSTANCE;
    }

    private Object invoke_1(Composer p0, int p1) {
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ModalComponents.ModalText(this.text, modifier, p0, updateChangedFlags);
        return Unit.INSTANCE;
    }

}
