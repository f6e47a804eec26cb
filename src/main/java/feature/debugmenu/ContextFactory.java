/*
 * When invoked, creates a view model bound to the stored Context: kind 0 gives a
 * DebugMenuViewModel and any other kind gives a PanelViewModel, so an instance can serve as a lazy
 * factory.
 */
package feature.debugmenu;

import android.content.Context;

import feature.panel.PanelViewModel;

import kotlin.jvm.functions.Function0;

public final class ContextFactory implements Function0 {
    public final int kind;
    public final Context context;

    public ContextFactory(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new DebugMenuViewModel(this.context);
            default:
                return new PanelViewModel(this.context);
        }
    }
}
