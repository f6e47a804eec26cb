/*
 * Holds one List and exposes it through three interfaces: two callbacks that pass the list with
 * their cast argument to static helpers, and a tabbed-card input whose getTabs() returns the list
 * as mapped by DivTabsBinder.b.
 */
package app.compat;

import com.maticoo.sdk.video.exo.A0;
import com.maticoo.sdk.video.exo.util.q;
import com.maticoo.sdk.video.exo.x;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;
import com.yandex.mobile.ads.impl.xj0;
import com.yandex.mobile.ads.impl.y72;
import com.yandex.mobile.ads.impl.y91;

import java.util.List;

public final class TabsCallback implements q, y91, BaseDivTabbedCardUi.Input {
    public final List tabs;

    public TabsCallback(List tabs) {
        this.tabs = tabs;
    }

    @Override
    public void a(Object events) {
        x.a(this.tabs, (A0)events);
    }

    @Override
    public List getTabs() {
        // Each call runs the mapping again; no result is cached.
        List mapped = DivTabsBinder.b(this.tabs);
        return mapped;
    }

    @Override
    public void invoke(Object controllerVisibilityListener) {
        xj0.a(this.tabs, (y72)controllerVisibilityListener);
    }
}
