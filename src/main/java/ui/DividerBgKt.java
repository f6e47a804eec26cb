/*
 * Draws a hairline divider in the theme's dividerBg color, read from UiTokens.localColors, inside
 * a restart group so the composer can skip it when its inputs are unchanged. After the group ends
 * it registers a kind-0 DividerRecomposer that re-invokes DividerBg with the stored arguments.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

public abstract class DividerBgKt {
    public static final void DividerBg(boolean enabled, Modifier modifier, Composer composer, int changed, int defaultFlags) {
        int dirty;
        Composer restartGroup = composer.startRestartGroup(-1774345432);
        // Bit 0 of defaultFlags means modifier was omitted, so its slot is marked 6 without
        // comparing; otherwise, when the caller sent no bits for it, 4 or 2 records whether it
        // changed.
        if ((defaultFlags & 1) != 0) {
            dirty = changed | 6;
        } else {
            if ((changed & 6) == 0) {
                if (restartGroup.changed(modifier)) {
                    dirty = 4;
                } else {
                    dirty = 2;
                }
                dirty = changed | dirty;
            } else {
                dirty = changed;
            }
        }
        dirty |= 48;
        if (!restartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            restartGroup.skipToGroupEnd();
        } else {
            Modifier modifier2 = (defaultFlags & 1) != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1774345432, dirty, -1, "com.dormedor.shared.ui.DividerBg (DividerBg.kt:9)");
            }
            // Shifting by 3 moves modifier's bits into the callee's second slot; for example,
            // dirty 50 becomes 400, which the 0x3f0 mask keeps whole.
            DividerLine.HairlineDivider(((ThemeColors) restartGroup.consume(UiTokens.localColors)).dividerBg, modifier2, true, restartGroup, (dirty << 3) & 0x3f0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            enabled = true;
            modifier = modifier2;
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DividerRecomposer(modifier, enabled, changed, defaultFlags, 0));
        }
    }
}
