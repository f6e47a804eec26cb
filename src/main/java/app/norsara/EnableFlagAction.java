/*
 * Callback that sets the second field of the splash view model's SplashState to true while keeping
 * isAppReady. It reads the current state, builds a replacement and commits it with compareAndSet,
 * retrying until no other writer has changed the state in between. The mode value is stored, but
 * both branches of invoke run the same update.
 */
package app.norsara;

import app.ui3.SplashState;
import app.ui3.SplashViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class EnableFlagAction implements Function0<Unit> {
    public final int mode;
    public final SplashViewModel viewModel;

    public EnableFlagAction(SplashViewModel splashViewModel, int i) {
        this.mode = i;
        this.viewModel = splashViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        SplashViewModel splashViewModel = this.viewModel;
        switch (mode) {
            case 0:
                MutableStateFlow stateFlow = splashViewModel.state;
                boolean enabled = true;
                // compareAndSet fails if the state changed after getValue; the loop then rereads
                // it, so a concurrent isAppReady change is not lost.
                while (true) {
                    Object value = stateFlow.getValue();
                    SplashState splashState = (SplashState) value;
                    if (stateFlow.compareAndSet(value, new SplashState(splashState.isAppReady, enabled))) {
                        return unit;
                    }
                    enabled = true;
                }
            default:
                MutableStateFlow stateFlow2 = splashViewModel.state;
                boolean enabled2 = true;
                while (true) {
                    Object value2 = stateFlow2.getValue();
                    SplashState splashState2 = (SplashState) value2;
                    if (stateFlow2.compareAndSet(value2, new SplashState(splashState2.isAppReady, enabled2))) {
                        return unit;
                    }
                    enabled2 = true;
                }
        }
    }
}
