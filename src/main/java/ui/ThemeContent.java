/*
 * Holds two composable bodies, chosen by kind, and both wrap child UI in a ThemeColors instance
 * for the given dark-mode flag. The instance is remembered and rebuilt only when isDark changes,
 * then exposed through UiTokens.localColors so descendants such as the divider composables read
 * their colors from it. kind 0 expects payload to be the child Function2 and wraps it in a
 * ComposeLambda; any other kind expects a MainActivity and renders a MainScreenContent for it.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.dormedor.skorolek.MainActivity;
import app.screens.ComposeLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.norsara.MainScreenContent;

public final class ThemeContent implements Function2 {
    public final int kind;
    public final boolean isDark;
    public final Object payload;
    public ThemeContent(int kind, Object payload, boolean isDark) {
        this.kind = kind;
        this.isDark = isDark;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        boolean isDark = this.isDark;
        switch (kind) {
            case 0:
                Function2 content = (Function2) payload;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                // The body runs unless the low two bits equal 2, meaning bit 1 is set and bit 0 is
                // clear; in that case shouldExecute decides, and skipToGroupEnd leaves the
                // previous output in place.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1187701527, flags, -1, "com.dormedor.shared.ui.AvmTheme.<anonymous> (__ui.kt:91)");
                    }
                    // changed(isDark) is called on every pass, before rememberedValue, so the
                    // slots are read in the same order each time; flipping isDark from false to
                    // true yields true here and builds ThemeColors(true).
                    boolean changed = composer.changed(isDark);
                    Object remembered = composer.rememberedValue();
                    // The Empty sentinel covers the first composition, when nothing has been
                    // remembered yet; otherwise the existing instance is reused, so the provider
                    // below keeps handing out the same object.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ThemeColors(isDark);
                        composer.updateRememberedValue(remembered);
                    }
                    ThemeColors themeColors = (ThemeColors) remembered;
                    // the child runs inside the provider so UiTokens.localColors resolves to
                    // this instance for everything below it
                    CompositionLocalKt.CompositionLocalProvider(UiTokens.localColors.provides(themeColors), (Function2) ComposableLambdaKt.rememberComposableLambda(-1592059945, true, new ComposeLambda(content, 3), composer, 54), composer, ProvidedValue.$stable | 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                // This branch does the same theme setup as kind 0, but the payload is cast to
                // MainActivity, so a payload of any other type fails here with ClassCastException.
                MainActivity activity = (MainActivity) payload;
                Composer composer2 = (Composer) composerArg;
                int flags2 = (Integer) flagsArg;
                int requestCode = MainActivity.$stable;
                if (composer2.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1424361514, flags2, -1, "com.dormedor.skorolek.MainActivity.onCreate.<anonymous>.<anonymous> (MainActivity.kt:166)");
                    }
                    boolean changed2 = composer2.changed(isDark);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                        remembered2 = new ThemeColors(isDark);
                        composer2.updateRememberedValue(remembered2);
                    }
                    ThemeColors themeColors2 = (ThemeColors) remembered2;
                    CompositionLocalKt.CompositionLocalProvider(UiTokens.localColors.provides(themeColors2), (Function2) ComposableLambdaKt.rememberComposableLambda(-1521640682, true, new MainScreenContent(activity, 1), composer2, 54), composer2, ProvidedValue.$stable | 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
