/*
 * Keeps an AuthBridge.fetch call's state while it is suspended: nine argument slots, a mutex slot
 * and the resume result. On resume it flags label's sign bit and calls fetch again with this
 * object.
 */
package app.ui3;

import ads2.AdPlacement;
import app.bridge.AuthBridge;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public String arg1;
    public Boolean arg2;
    public String arg3;
    public Integer arg4;
    public String arg5;
    public String arg6;
    public Boolean arg7;
    public String arg8;
    public AdPlacement arg9;
    public fj.d_2 mutex;
    public final AuthBridge this$0;

    public FetchContinuation(AuthBridge authBridge, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authBridge;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The nine regular arguments are passed as null on re-entry; only this continuation
        // carries the saved values.
        return this.this$0.fetch(null, null, null, null, null, null, null, null, null, this);
    }
}
