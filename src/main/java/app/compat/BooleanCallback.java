/*
 * Holds one fixed boolean and passes it, with the argument it receives, to a static helper; a(...)
 * and invoke(...) each first cast that argument to a different callback type.
 */
package app.compat;

import com.maticoo.sdk.video.exo.A0;
import com.maticoo.sdk.video.exo.util.q;
import com.maticoo.sdk.video.exo.x;
import com.yandex.mobile.ads.impl.xj0;
import com.yandex.mobile.ads.impl.y72;
import com.yandex.mobile.ads.impl.y91;

public final class BooleanCallback implements q, y91 {
    public final boolean flag;

    public BooleanCallback(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void a(Object events) {
        x.a(this.flag, (A0)events);
    }

    @Override
    public void invoke(Object controllerVisibilityListener) {
        xj0.a(this.flag, (y72)controllerVisibilityListener);
    }
}
