/*
 * Draws a hairline divider in the theme's dividerFg color, honoring both modifier and enabled,
 * inside a restart group. Each argument's flag slot comes from the caller's bits, a default marker
 * or a fresh comparison, and the combined value decides whether the body runs. A kind-1
 * DividerRecomposer then stores the resolved arguments for re-execution.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

public abstract class DividerFgKt {
    public static final void DividerFg(boolean enabled, Modifier modifier, Composer composer, int changed, int defaultFlags) {
        int dirty;
        Composer restartGroup = composer.startRestartGroup(3794344);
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
        // Bit 1 of defaultFlags marks enabled as omitted; otherwise, when the caller sent no bits
        // for it, 32 or 16 records changed or unchanged.
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartGroup.changed(enabled) ? 32 : 16;
        }
        // Example: with both arguments unchanged, dirty is 18 and 18 & 19 equals 18, so the
        // composer may skip; a changed modifier gives 20 and the body runs.
        if (!restartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            restartGroup.skipToGroupEnd();
        } else {
            if ((defaultFlags & 1) != 0) {
                modifier = Modifier.Companion;
            }
            if ((defaultFlags & 2) != 0) {
                enabled = true;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(3794344, dirty, -1, "com.dormedor.shared.ui.DividerFg (DividerFg.kt:9)");
            }
            DividerLine.HairlineDivider(((ThemeColors) restartGroup.consume(UiTokens.localColors)).dividerFg, modifier, enabled, restartGroup, (dirty << 3) & 0x3f0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DividerRecomposer(modifier, enabled, changed, defaultFlags, 1));
        }
    }
}
