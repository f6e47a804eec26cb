/*
 * Handles clicks on a view by passing a captured jl1 target, an n70 item and the clicked view to
 * one of two static jl1 handlers.
 */
package ads.callback;

import android.view.View;

import com.yandex.mobile.ads.impl.jl1;
import com.yandex.mobile.ads.impl.n70;

public final class ViewClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final jl1 target;
    public final n70 item;

    public ViewClickListener(jl1 target, n70 item, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 uses a, and any other value uses b. The view comes from the click, not from
        // construction.
        switch (this.kind) {
            case 0:
                jl1.a(this.target, this.item, view);
                return;
            default:
                jl1.b(this.target, this.item, view);
                return;
        }
    }
}
