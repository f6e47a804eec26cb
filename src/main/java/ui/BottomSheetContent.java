/*
 * Composable body that lays out one vertically centred row whose content is built from the
 * padding, the two texts and the two callbacks it holds. When the composer reports nothing to do,
 * it skips the group instead.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.ComposeScopedContent;

public final class BottomSheetContent implements Function2 {

    public final float padding;

    public final String header;

    public final Function0 leading;

    public final String footer;

    public final Function0 trailing;

    public BottomSheetContent(float padding, String header, Function0 leading, String footer, Function0 trailing) {
        this.padding = padding;
        this.header = header;
        this.leading = leading;
        this.footer = footer;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = (Integer) obj2;
        // The low two bits of the changed flags equal to 2 mark unchanged inputs; only then may
        // the composer skip the body.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1010975356, changedFlags, -1, "com.dormedor.shared.ui.Sheet__BottomViewDefault.<anonymous> (Sheet.kt:132)");
            }
            composer.startReplaceGroup(1656173117);
            composer.endReplaceGroup();
            // rememberComposableLambda keeps one lambda per key across recompositions and updates
            // its captured content, so the row's child is not rebuilt from scratch each time.
            DividerLine2.AlignedRow(null, null, Alignment.Companion.getCenterVertically(), ComposableLambdaKt.rememberComposableLambda(-178902220, true, new ComposeScopedContent(this.padding, this.header, this.leading, this.footer, this.trailing), composer, 54), composer, 3120, 5);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
