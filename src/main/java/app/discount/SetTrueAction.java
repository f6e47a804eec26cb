/*
 * Callback that sets the held state flow to Boolean.TRUE and returns Unit.
 */
package app.discount;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SetTrueAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final MutableStateFlow flow;

    public SetTrueAction(MutableStateFlow flow, int mode) {
        this.mode = mode;
        this.flow = flow;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so mode has no effect on the outcome.
        switch (this.mode) {
            case 0:
                this.flow.setValue(Boolean.TRUE);
                break;
            default:
                this.flow.setValue(Boolean.TRUE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
