/*
 * Continuation that saves the resumed outcome in r, sets the top bit of t, then calls b on the
 * held s with null and itself, returning its result.
 */
package og;

public final class c extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public oh.a_2 q;
    public Object r;
    public int t;
    public final d_2 s;

    public c(d_2 call, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.s = call;
    }

    
        @Override
    public final Object invokeSuspend(Object $result) {
        this.r = $result;
        this.t |= Integer.MIN_VALUE;
        return this.s.b(null, this);
    }
}
