/*
 * Continuation that, when resumed, stores the outcome in q, sets the top bit of s, and calls a on
 * the held r with null and itself.
 */
package og;

public final class b extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object q;
    public int s;
    public final d_2 r;

    public b(d_2 call, kotlin.coroutines.Continuation $completion) {
        super($completion);
        this.r = call;
    }

    
        @Override
    public final Object invokeSuspend(Object $result) {
        this.q = $result;
        this.s |= Integer.MIN_VALUE;
        return this.r.a(null, this);
    }
}
