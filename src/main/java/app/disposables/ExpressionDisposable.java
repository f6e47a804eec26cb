/*
 * On close, passes its stored owner, key and handler to one of three static calls chosen by kind:
 * ExpressionResolverImpl.a for kind 0, VariableControllerImpl.b for kind 1, and
 * VariableControllerImpl.a for any other kind.
 */
package app.disposables;

import com.yandex.div.core.Disposable;
import com.yandex.div.core.expression.ExpressionResolverImpl;
import com.yandex.div.core.expression.variables.VariableControllerImpl;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import core.Callback;

public final class ExpressionDisposable implements Disposable {

    public final int kind;
    public final Object owner;
    public final Object key;
    public final Callback handler;

    /**
     * owner, key and handler must match the types the chosen kind casts them to, or close throws
     * ClassCastException.
     */
    public ExpressionDisposable(Object owner, Object key, Callback handler, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
        this.handler = handler;
    }

    @Override
    public final void close() {
        switch (kind) {
            case 0:
                ExpressionResolverImpl.a((ExpressionResolverImpl)owner,
                        (String)key, (Function0)handler);
                return;
            case 1:
                VariableControllerImpl.b((VariableControllerImpl)owner,
                        (String)key, (Function1)handler);
                return;
            // Here the roles swap: owner is a List and key is the controller.
            default:
                VariableControllerImpl.a((List)owner,
                        (VariableControllerImpl)key, (Function1)handler);
                return;
        }
    }
}
