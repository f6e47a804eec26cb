/*
 * Composable body that remembers a ThemeColors built from the expanded flag and provides it as the
 * local colors for nested content. Kind 0 wraps menu content built from the callback and the
 * colors; other kinds wrap basket content built from the callback alone. Compose calls invoke with
 * a Composer and an integer of change bits; both branches run the same skip, remember and provide
 * steps and differ only in trace keys, lambda keys and the inner content.
 */
package app.invite;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import search.CallbackContent;

import ui.ThemeColors;
import ui.UiTokens;

// Provides remembered theme colors to the menu (kind 0) or basket (other kinds) content.
public final class MenuBasketContent implements Function2 {

    public final int kind;
    public final boolean expanded;

    public final Function1 callback;

    public MenuBasketContent(int kind, boolean expanded, Function1 callback) {
        this.kind = kind;
        this.expanded = expanded;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object currentCompositeKeyHash) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // The second argument carries Compose change bits rather than a hash; its low two bits
        // drive the skip check.
        int intValue = ((Integer) currentCompositeKeyHash).intValue();
        switch (kind) {
            case 0:
                // Low two bits other than 2 force the body to run, for example 0 or 3; with 2 the
                // composer may skip and jump to the group end.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Trace calls run only while a tracer is active, and each start must be paired
                    // with the end below.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1670203841, intValue, -1, "com.dormedor.shared.feature.menu.MenuFsShared.<anonymous> (MenuFsShared.kt:57)");
                    }
                    // ThemeColors is rebuilt only when expanded differs from the last composition
                    // or nothing is stored yet, so the same instance is provided across
                    // recompositions otherwise.
                    boolean changed = composer.changed(expanded);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ThemeColors(expanded);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ThemeColors themeColors = (ThemeColors) rememberedValue;
                    // The inner lambda is remembered under its own key and captures the colors, so
                    // nested content receives both the provided local value and that same
                    // ThemeColors object.
                    CompositionLocalKt.CompositionLocalProvider(UiTokens.localColors.provides(themeColors), (Function2) ComposableLambdaKt.rememberComposableLambda(-93086079, true, new androidx.compose.foundation.text.input.internal.selection.i(7, callback, themeColors), composer, 54), composer, ProvidedValue.$stable | 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves the previously composed content and its remembered colors in
                    // place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Same steps as kind 0, but the inner content is built from the callback only.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1010558238, intValue, -1, "com.dormedor.shared.feature.basket.BasketShared.<anonymous> (BasketShared.kt:109)");
                    }
                    boolean changed2 = composer.changed(expanded);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new ThemeColors(expanded);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    ThemeColors themeColors2 = (ThemeColors) rememberedValue2;
                    // Colors reach this basket content only through the provided local, not as a
                    // captured argument.
                    CompositionLocalKt.CompositionLocalProvider(UiTokens.localColors.provides(themeColors2), (Function2) ComposableLambdaKt.rememberComposableLambda(1085327838, true, new CallbackContent(callback, 4), composer, 54), composer, ProvidedValue.$stable | 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
