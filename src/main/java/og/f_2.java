/*
 * Continuation that saves the resumed outcome in r, sets the top bit of s, and re-enters the
 * static mi.a_2.K with null and itself.
 */
package og;

public final class f_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public d_2 q;
    public Object r;
    public int s;

    public f_2(kotlin.coroutines.Continuation $completion) {
        super($completion);
    }

    
        @Override
    public final Object invokeSuspend(Object $result) {
        this.r = $result;
        this.s |= Integer.MIN_VALUE;
        return mi.a_2.K(null, this);
    }
}
