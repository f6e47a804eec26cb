/*
 * Zero-argument action that clears a drag: it sets the offset state to null and the second state
 * to 0.0f, then returns Unit.
 */
package app.basket.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ResetDragStateAction implements Function0{

    public final int mode;
    public final MutableState offsetState;
    public final MutableState alphaState;

    public ResetDragStateAction(MutableState offsetState, MutableState alphaState, int mode) {
        this.mode = mode;
        this.offsetState = offsetState;
        this.alphaState = alphaState;
    }

    @Override
    public final Object invoke() {
        // DragGestureHandler uses mode 0 for drag end and mode 1 for drag cancel, and both
        // branches reset the same way, so neither event leaves a stale offset behind.
        switch (mode) {
            default:
                {
                    offsetState.setValue(null);
                    alphaState.setValue(0.0f);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    offsetState.setValue(null);
                    alphaState.setValue(0.0f);
                    return Unit.INSTANCE;
                }
        }
    }
}
