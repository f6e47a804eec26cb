/*
 * Keeps the user, item list, callback and label of a suspended CompanyPickerCollector.handleState
 * call between suspensions. invokeSuspend stores the resumed value and calls handleState again
 * with null and this continuation, which picks up at the saved label.
 */
package app.ui3;

import app.callback.ResultCallback;
import app.user.UserInfo;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
    public UserInfo user;
    public List items;
    public ResultCallback stateItem;
    public Object value;
    public int label;
    public final CompanyPickerCollector owner;

    public ListContinuation(CompanyPickerCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Flag the call as a resumption
        label |= 0x80000000;
        return owner.handleState(null, this);
    }
}
