/*
 * Click listener that picks a d9_2 owner method by kind: 0 calls b, 1 calls c, and every other
 * value, including negatives, calls a, each with the clicked view.
 */
package app.dispatch3;

import android.view.View;

import com.my.target.d9_2;

public final class ButtonClickListener implements View.OnClickListener {
    public final d9_2 owner;
    public final int kind;

    public ButtonClickListener(d9_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                owner.b(view);
                return;
            case 1:
                owner.c(view);
                return;
            default:
                owner.a(view);
                return;
        }
    }
}
