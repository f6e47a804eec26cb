/*
 * Receives global layout callbacks from a ViewTreeObserver and forwards each one to a static hook
 * on the stored target. Kind 0 treats the target as a CustomizableMediaView, and any other kind
 * treats it as an AccessibilityListDelegate.
 */
package ui.layout;

import android.view.ViewTreeObserver;

import com.monetization.ads.nativeads.CustomizableMediaView;
import com.yandex.div.core.view2.AccessibilityListDelegate;

public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {


    public final int kind;
    /**
     * The target must match kind; a target of the other type makes onGlobalLayout throw
     * ClassCastException on every layout pass.
     */
    public final Object target;


    public
    GlobalLayoutDispatcher(Object viewOrList, int kind) {
        this.kind = kind;
        this.target = viewOrList;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0:
                CustomizableMediaView.b((CustomizableMediaView) target);
                return;
            default:
                AccessibilityListDelegate.a((AccessibilityListDelegate) target);
        }
    }
}
