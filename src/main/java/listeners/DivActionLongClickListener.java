package listeners;

import android.view.View;

import com.yandex.div.core.view2.divs.DivActionBinder;

import functions.OneArgFunction;

/**
 * Runs one stored function when the view is long-pressed.
 */
public final class DivActionLongClickListener implements View.OnLongClickListener {

    public final OneArgFunction action;

    public DivActionLongClickListener(OneArgFunction action) {
        this.action = action;
    }

    @Override
    public final boolean onLongClick(View view) {

        OneArgFunction localAction = this.action;

        // The boolean returned here tells Android whether the long press was consumed.
        boolean handled = DivActionBinder.d(view, localAction);

        return handled;

    }

}
