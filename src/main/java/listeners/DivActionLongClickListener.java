/*
 * Long-click listener that hands the clicked view and its stored Function1 action to
 * DivActionBinder.d, and returns that call's boolean as the handled flag.
 */
package listeners;

import android.view.View;

import com.yandex.div.core.view2.divs.DivActionBinder;

import kotlin.jvm.functions.Function1;

public final class DivActionLongClickListener implements View.OnLongClickListener {

    public final Function1 action;

    public DivActionLongClickListener(Function1 action) {
        this.action = action;
    }

    @Override
    public final boolean onLongClick(View view) {

        Function1 localAction = this.action;

        boolean handled = DivActionBinder.d(view, localAction);

        return handled;

    }

}
