/*
 * Click listener for a c1 owner: kind 0 sends the clicked view to owner.a, and any other kind
 * sends it to owner.b.
 */
package app.dispatch3;

import android.view.View;

import com.my.target.c1;

public final class ViewClickListener implements View.OnClickListener {
    public final c1 owner;
    public final int kind;

    public ViewClickListener(c1 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                owner.a(view);
                return;
            default:
                owner.b(view);
                return;
        }
    }
}
