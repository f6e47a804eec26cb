/*
 * Installs Compose drag detection on a pointer input scope, wiring start, end, cancel and per-drag
 * callbacks around shared offset and dragged MutableStates. End and cancel both reset those states
 * through ResetDragStateAction, and SwipeDragHandler also gets the BasketState2 and
 * BasketViewModel to act on drag updates.
 */
package app.basket.ui;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.ui3.BasketState2;
import app.ui3.BasketViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class DragGestureHandler implements PointerInputEventHandler{

    public final int mode;
    public final MutableState draggedState;
    public final MutableState offsetState;
    public final BasketState2 stateHolder;
    public final BasketViewModel scrollHolder;

    public DragGestureHandler(int mode, MutableState offsetState, MutableState draggedState, BasketState2 stateHolder, BasketViewModel scrollHolder) {
        this.mode = mode;
        this.offsetState = offsetState;
        this.draggedState = draggedState;
        this.stateHolder = stateHolder;
        this.scrollHolder = scrollHolder;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // Arguments follow detectDragGestures order: drag start, drag end (mode 0), drag cancel
        // (mode 1), then the per-drag handler, with the continuation last.
        Object m = DragGestureDetectorKt.detectDragGestures(scope, new unnamed.ArgLambda(mode, offsetState),
                new ResetDragStateAction(offsetState, draggedState,0),
                new ResetDragStateAction(offsetState, draggedState,1),
                new SwipeDragHandler(stateHolder, scrollHolder, offsetState, draggedState),
                continuation);
        // A suspended marker is passed back so the caller suspends; any other result means
        // detection finished, and Unit is returned.
        if (m == CoroutineSingletons.COROUTINE_SUSPENDED)
            return m;
        return Unit.INSTANCE;
    }
}
