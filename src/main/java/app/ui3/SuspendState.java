/*
 * Suspension state for ArkhamRepository.registerFcmToken: the deviceId and token slots persist
 * across suspension, and result holds the resume value. On resume it sets label's sign bit and
 * re-enters the method with this object.
 */
package app.ui3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendState extends ContinuationImpl {
    public String deviceId;
    public String token;
    public Object result;
    public int label;
    public final ArkhamRepository this$0;

    public SuspendState(ArkhamRepository arkhamRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = arkhamRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.registerFcmToken(null, null, this);
    }
}
