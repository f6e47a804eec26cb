/*
 * Handler for DebugMenuViewModel.debugEnabled. Each true value makes the SheetHost show
 * overlayContent with no placement, and a false value does nothing.
 */
package app.norsara;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.screens.SheetHost;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.dormedor.skorolek.MainActivity;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ToggleBasketCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity $activity;
    public boolean Z$0;
    public final SheetHost this$0;

    public ToggleBasketCoroutine(SheetHost sheetHost, MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = sheetHost;
        this.$activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ToggleBasketCoroutine toggleBasketCoroutine = new ToggleBasketCoroutine(this.this$0, this.$activity, continuation);
        // The flag is unboxed into Z$0 so invokeSuspend reads a primitive; a null Boolean throws
        // NullPointerException here.
        toggleBasketCoroutine.Z$0 = ((Boolean) obj).booleanValue();
        return toggleBasketCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unboxes and reboxes the argument, so a null or non-Boolean value fails before create
        // runs.
        return ((ToggleBasketCoroutine) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.Z$0;
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Only true opens the overlay; false leaves the SheetHost untouched.
        if (z) {
            this.this$0.showScreen(null, (kotlin.jvm.functions.Function2) BasketLambdas.overlayContent);
        }
        return Unit.INSTANCE;
    }
}
