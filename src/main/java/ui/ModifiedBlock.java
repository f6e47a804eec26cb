/*
 * Replays one of two composables that both take a StoreScreen and a Modifier when the composer
 * re-runs their scope. kind picks which: 0 targets Content and every other value targets
 * AdNativeViews.NativeAd, each receiving the stored arguments.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import ad.analytics.StoreScreen;
import kotlin.Unit;

public final class ModifiedBlock implements Function2 {
    public final int kind;
    public final StoreScreen theme;
    public final Modifier modifier;
    public final int changed;
    public ModifiedBlock(StoreScreen storeScreen, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.theme = storeScreen;
        this.modifier = modifier;
        this.changed = changed;
    }
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        int updateChangedFlags;
        switch (kind) {
            case 0:
                // Both branches derive flags the same way, from the stored changed value with bit
                // 0 added, so only the called function differs between kinds.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                YandexAdBanner.Content(theme, modifier, composer, updateChangedFlags);
                break;
            default:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AdNativeViews.NativeAd(theme, modifier, composer, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
