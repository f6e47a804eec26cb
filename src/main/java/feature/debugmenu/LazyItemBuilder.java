/*
 * Renders one row of a lazy list for a given index, following the Compose item-content convention
 * of scope, index, composer and changed flags. Kind 0 draws a debug menu environment row with a
 * divider below it, using primary as the DebugMenuViewModel and secondary as the MainActivity. Any
 * other kind draws a ShowCardData row and passes primary and secondary on as its two callbacks.
 * Both branches compute changed flags, skip when nothing changed, and wrap their work in replace
 * groups that must open and close in pairs.
 */
package feature.debugmenu;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.report.ShowCardData;

import norsara.NorsaRaKt;

import com.dormedor.skorolek.MainActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import ui.Dividers;
import ui.ThemeColors;
import ui.UiTokens;

public final class LazyItemBuilder implements Function4 {
    public final int kind;
    public final Object items;
    public final Object primary;
    public final Object secondary;

    public LazyItemBuilder(List list, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.items = list;
        this.primary = obj2;
        this.secondary = obj3;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                int i;
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                int intValue2 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int intValue3 = ((Number) obj4).intValue();
                MainActivity mainActivity = (MainActivity) this.secondary;
                DebugMenuViewModel debugMenuViewModel = (DebugMenuViewModel) this.primary;
                // When the caller left the scope's two flag bits unset, the composer fills them
                // in: 4 means changed and 2 means unchanged.
                if ((intValue3 & 6) == 0) {
                    i = intValue3 | (composer2.changed(lazyItemScope) ? 4 : 2);
                } else {
                    i = intValue3;
                }
                // The index gets the same treatment in bits 16 and 32; for example, an unchanged
                // scope and index give 2 | 16 = 18.
                if ((intValue3 & 48) == 0) {
                    i |= composer2.changed(intValue2) ? 32 : 16;
                }
                // The body is skipped only when i & 147 equals 146, meaning scope and index are
                // both unchanged, bit 128 is set and bit 1 is clear; otherwise it runs, and
                // shouldExecute also receives bit 1.
                if (composer2.shouldExecute((i & 147) != 146, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(802480018, i, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    DebugMenuEnvItem debugMenuEnvItem = (DebugMenuEnvItem) ((List) this.items).get(intValue2);
                    composer2.startReplaceGroup(337318047);
                    // The click action is cached in the composition and rebuilt only when the view
                    // model, the item or the activity changes, or when no value has been stored
                    // yet.
                    boolean changedInstance = composer2.changedInstance(debugMenuViewModel) | composer2.changed(debugMenuEnvItem) | composer2.changedInstance(mainActivity);
                    Object rememberedValue = composer2.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new SelectEnvAction(debugMenuViewModel, debugMenuEnvItem, mainActivity, 0);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    DebugMenuKt.EnvironmentItem(debugMenuEnvItem, (Function0) rememberedValue, null, composer2, 0, 4);
                    Modifier height = Modifier.Companion;
                    Dividers.DividerBg(true, height, composer2, 0, 0);
                    composer2.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                int i2;
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                int intValue4 = ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                int intValue5 = ((Number) obj4).intValue();
                if ((intValue5 & 6) == 0) {
                    i2 = intValue5 | (composer3.changed(lazyItemScope2) ? 4 : 2);
                } else {
                    i2 = intValue5;
                }
                if ((intValue5 & 48) == 0) {
                    i2 |= composer3.changed(intValue4) ? 32 : 16;
                }
                if (composer3.shouldExecute((i2 & 147) != 146, i2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(802480018, i2, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    ShowCardData seldeNex = (ShowCardData) ((List) this.items).get(intValue4);
                    composer3.startReplaceGroup(1777840251);
                    // The cast above lets null through, so this test fails only for a null
                    // element; the other branch still opens a group so that both endReplaceGroup
                    // calls below stay balanced.
                    if (seldeNex instanceof ShowCardData) {
                        composer3.startReplaceGroup(-1466668705);
                        NorsaRaKt.seldeNexItem(seldeNex, (Function1) this.primary, (Function1) this.secondary, composer3, 0);
                    } else {
                        composer3.startReplaceGroup(1774915741);
                    }
                    composer3.endReplaceGroup();
                    composer3.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // skipToGroupEnd keeps the composition's group structure intact when the body
                    // does not run.
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
