/*
 * Composable body that remembers a ThemeColors for the current bottom sheet flag. It provides that
 * ThemeColors through UiTokens.localColors around the bonus cards content, which receives the
 * cards and four callbacks.
 */
package norsara;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import ui.ThemeColors;
import ui.UiTokens;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Provides bottom-sheet-aware theme colors to the bonus cards content. The same ThemeColors
 * instance is passed directly to NorsaRaLambda.
 */
public final class MyNorsaRaContent implements Function2 {
    public final List $cards;
    public final boolean $inBottomSheet;
    public final Function1 $onCardClick;
    public final Function0 $onClose;
    public final Function0 $onScrollUp;
    public final Function1 $onUndo;

    public MyNorsaRaContent(boolean z, List list, Function1 function1, Function1 function12, Function0 function0, Function0 function02) {
        this.$inBottomSheet = z;
        this.$cards = list;
        this.$onCardClick = function1;
        this.$onUndo = function12;
        this.$onClose = function0;
        this.$onScrollUp = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Runs the body unless the low two bits of the flags equal 2. For example, 2 gives false
        // and may skip, while 0 or 3 give true and compose. The lowest bit goes in as the second
        // argument.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Trace start and end are each guarded by isTraceInProgress and must stay paired
            // around the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2080978419, intValue, -1, "com.dormedor.shared.feature.norsaRa.MyNorsaRa.<anonymous> (MyNorsaRa.kt:51)");
            }
            boolean inBottomSheet = this.$inBottomSheet;
            boolean changed = composer.changed(inBottomSheet);
            Object rememberedValue = composer.rememberedValue();
            // A new ThemeColors is built only when inBottomSheet changed or the slot is still
            // empty, so recompositions with the same flag reuse the stored instance.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ThemeColors(inBottomSheet);
                composer.updateRememberedValue(rememberedValue);
            }
            // The content lambda is remembered under a fixed key with flags 54, and
            // ProvidedValue.$stable | 48 is passed as the provider's change flags.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[] {UiTokens.localColors.provides((ThemeColors) rememberedValue)}, (Function2) ComposableLambdaKt.rememberComposableLambda(504396083, true, new NorsaRaLambda((ThemeColors) rememberedValue, this.$cards, this.$onCardClick, this.$onUndo, this.$onClose, this.$onScrollUp), composer, 54), composer, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves this group's previous output in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
