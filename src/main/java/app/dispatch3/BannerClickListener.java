/*
 * Click listener for one d8_2 owner: kind 0 passes the clicked view to the static d8_2.a and any
 * other kind to d8_2.b, each with the owner as first argument.
 */
package app.dispatch3;

import android.view.View;

import com.my.target.d8_2;

public final class BannerClickListener implements View.OnClickListener {
    public final d8_2 owner;
    public final int kind;

    public BannerClickListener(d8_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                d8_2.a(owner, view);
                return;
            default:
                d8_2.b(owner, view);
                return;
        }
    }
}
