/*
 * Keeps the ad item, action, content flow, index and label of a suspended AuthBridge.load call
 * while it waits. When resumed, it stores the result in car and calls load again with null
 * arguments and this continuation, so load continues from the saved label.
 */
package app.ui3;

import app.ui.content.ContentFlow;
import app.bridge.AuthBridge;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public YandexAdItem ad;
    public UiAction action;
    public ContentFlow contentFlow;
    public int index;
    public Object car;
    public int label;
    public final AuthBridge owner;

    public StateContinuation(AuthBridge owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object car) {
        this.car = car;
        // Flag the call as a resumption
        label |= 0x80000000;
        return owner.load(null, null, this);
    }
}
