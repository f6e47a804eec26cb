package app.ui3;

import bi.c;

public final class SuspendState extends c {
    public String deviceId;
    public String token;
    public Object result;
    public int label;
    public final ArkhamRepository this$0;

    public SuspendState(ArkhamRepository arkhamRepository, c continuation) {
        super(continuation);
        this.this$0 = arkhamRepository;
    }

    @Override // bi.c
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Keeps deviceId and token across suspension, then re-enters registerFcmToken with this
        // object after setting the top bit of label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.registerFcmToken(null, null, this);
    }
}
