/*
 * Restart lambdas for top-level screens: when Compose recomposes a screen, invoke calls that
 * screen again with the composer and, for most kinds, the stored changed flags. The kind picks
 * which screen is called, and any kind not listed falls through to AppScreen.
 */
package feature.debugmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.screens.BasketFsKt;
import app.screens.CitiesFsKt;
import app.screens.HomeViewKt;
import app.screens.NotifRequestModal;
import app.screens.ScansViewKt;

import appscreen.AppScreenKt;

import feature.panel.PanelScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import profile.ProfileScreenKt;

import time.KitScreen;

public final class ScreenRenderer implements Function2 {
    public final int kind;
    public final int value;

    /**
     * The first argument becomes value and the second becomes kind, the reverse of the field
     * order.
     */
    public ScreenRenderer(int i, int i2) {
        this.kind = i2;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kinds other than 4 unbox the incoming flags but ignore them, reusing the flags
                // stored in value instead.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 1 before updateChangedFlags forces the screen to recompose rather
                // than skip; for example, a stored value of 0 is passed on as
                // updateChangedFlags(1).
                DebugMenuKt.DebugMenu(composer, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                BasketFsKt.BasketScreen(composer2, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                CitiesFsKt.CitiesFs(composer3, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                HomeViewKt.HomeView(composer4, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                // Kind 4 works differently: value is the argument handed to ScansView, not a set
                // of flags, and this lambda reads its own changed flags from the second argument.
                int intValue = ((Integer) obj2).intValue();
                // With intValue 2 (unchanged and not forced), the masked value equals 2 and the
                // group is skipped; any other combination of the low two bits runs ScansView.
                if (composer5.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // The trace key and label only identify this group to tracing tools while
                        // tracing is on.
                        ComposerKt.traceEventStart(1151570245, intValue, -1, "com.dormedor.skorolek.ui.Layout.openCompany.<anonymous>.<anonymous> (Layout.kt:107)");
                    }
                    ScansViewKt.ScansView(this.value, composer5, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProfileScreenKt.ProfileScreen(composer6, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                NotifRequestModal.NotifRequestContent(composer7, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                PanelScreenKt.PanelScreen(composer8, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                KitScreen.render(composer9, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
            default:
                // Every kind above 8, not only 9, reaches AppScreen.
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppScreenKt.AppScreen(composer10, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
        }
    }
}
