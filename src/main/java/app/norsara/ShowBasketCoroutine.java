/*
 * Handler subscribed to RubricEditViewModel.events by InitSubscriptionsCoroutine. Each event,
 * whatever its value, makes the SheetHost show the BASKET placement with the basketTabContent
 * lambda.
 */
package app.norsara;

import ads2.AdPlacement;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.screens.SheetHost;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ShowBasketCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SheetHost this$0;

    public ShowBasketCoroutine(SheetHost sheetHost, Continuation continuation) {
        super(2, continuation);
        this.this$0 = sheetHost;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The incoming event is dropped here, since the shown screen does not depend on it.
        return new ShowBasketCoroutine(this.this$0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowBasketCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // ComposableLambda implements Function2, so the static lambda from BasketLambdas is passed
        // as it is.
        this.this$0.showScreen(AdPlacement.BASKET, (kotlin.jvm.functions.Function2) BasketLambdas.basketTabContent);
        return Unit.INSTANCE;
    }
}
