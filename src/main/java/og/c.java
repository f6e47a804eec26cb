package og;

public final class c extends bi.c {
    public oh.a_2 q;
    public Object r;
    public int t;
    public final d_2 s;

    public c(d_2 call, bi.c completion) {
        super(completion);
        this.s = call;
    }

    
        @Override
    public final Object invokeSuspend(Object $result) {
        this.r = $result;
        // Setting the sign bit marks a resumption. The call then re-enters s.b with this
        // continuation.
        this.t |= Integer.MIN_VALUE;
        return this.s.b(null, this);
    }
}
