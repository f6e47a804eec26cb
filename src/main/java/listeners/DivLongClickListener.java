/*
 * Long-click listener that captures a view, an expression, a binding context, a binder and an
 * action list, and forwards them to DivActionBinder.h on each long click.
 */
package listeners;

import android.view.View;

import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.divs.DivActionBinder;
import com.yandex.div.json.expressions.Expression;

import java.util.List;

public final class DivLongClickListener implements View.OnLongClickListener {

    public final Expression expression;

    public final BindingContext bindingContext;

    public final DivActionBinder actionBinder;

    public final View view;

    public final List actions;

    public DivLongClickListener(View view, Expression expression, BindingContext bindingContext, DivActionBinder actionBinder, List actions) {
        this.expression = expression;
        this.bindingContext = bindingContext;
        this.actionBinder = actionBinder;
        this.view = view;
        this.actions = actions;
    }

    @Override
    public final boolean onLongClick(View view) {

        List localActions = this.actions;

        View v = this.view;

        // The captured view precedes the delivered view; returning true from h tells Android the
        // long click was consumed.
        boolean handled = DivActionBinder.h(expression, bindingContext, actionBinder, v, localActions, view);

        return handled;

    }

}
