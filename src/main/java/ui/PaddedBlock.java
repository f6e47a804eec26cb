/*
 * Acts as the restart callback for PointerHandlers.PaddedBlock. It stores the two boolean states,
 * the modifier, flag, both PaddingValues, the background value, the child content lambda and both
 * flag words, then replays the call with them whenever the composer re-runs that scope.
 */
package ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PaddedBlock implements Function2 {
    public final boolean enabled;
    public final boolean checked;
    public final Modifier modifier;
    public final boolean flag;
    public final PaddingValues contentPadding;
    public final PaddingValues margin;
    public final long background;
    public final Function2 content;
    public final int changed;
    public final int defaultFlags;
    public PaddedBlock(boolean enabled, boolean checked, Modifier modifier, boolean flag, PaddingValues contentPadding, PaddingValues margin, long background, Function2 content, int changed, int defaultFlags) {
        this.enabled = enabled;
        this.checked = checked;
        this.modifier = modifier;
        this.flag = flag;
        this.contentPadding = contentPadding;
        this.margin = margin;
        this.background = background;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // The second invoke argument must be an Integer but is otherwise unused; the stored
        // changed word gains bit 0 before updateChangedFlags, and defaultFlags is forwarded as
        // captured so omitted arguments stay marked.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PointerHandlers.PaddedBlock(enabled, checked, modifier, flag, contentPadding, margin, background, content, composer, updateChangedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
