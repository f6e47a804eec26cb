package app.discount;

import zi.v1_2;

public final class SetTrueAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final v1_2 flow;

    public SetTrueAction(v1_2 flow, int mode) {
        this.mode = mode;
        this.flow = flow;
    }

    @Override
    public final Object invoke() {
        // Both modes make the same call, so mode does not change the behaviour.
        switch (this.mode) {
            case 0:
                this.flow.k(null, Boolean.TRUE);
                break;
            default:
                this.flow.k(null, Boolean.TRUE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
