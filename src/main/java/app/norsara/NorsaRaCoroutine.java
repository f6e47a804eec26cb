/*
 * Handler run for each ConfirmationUi event. It takes the event's onConfirm action and opens a
 * center dialog on the SheetHost, with a composable lambda wrapping that action as its content.
 * create stores the event in L$0 so invokeSuspend can read it, and the body completes without
 * suspending.
 */
package app.norsara;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.DispatchLambda;
import app.cards.ShopFavoriteAction;
import app.discount.ConfirmationUi;
import app.screens.SheetHost;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NorsaRaCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final SheetHost this$0;

    public NorsaRaCoroutine(SheetHost sheetHost, Continuation continuation) {
        super(2, continuation);
        this.this$0 = sheetHost;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NorsaRaCoroutine norsaRaCoroutine = new NorsaRaCoroutine(this.this$0, continuation);
        norsaRaCoroutine.L$0 = obj;
        return norsaRaCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((NorsaRaCoroutine) create((ConfirmationUi) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ConfirmationUi confirmationUi = (ConfirmationUi) this.L$0;
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Calling getClass on a null event or host throws NullPointerException here, before the
        // dialog is built.
        confirmationUi.getClass();
        ShopFavoriteAction shopFavoriteAction = confirmationUi.onConfirm;
        SheetHost sheetHost = this.this$0;
        sheetHost.getClass();
        // The action is captured by DispatchLambda mode 7, and a new composable lambda with a
        // fixed key is created for each event.
        sheetHost.addCenterDialog(true, (Function2) ComposableLambdaKt.composableLambdaInstance(1686204783, true, new DispatchLambda(7, shopFavoriteAction)));
        return Unit.INSTANCE;
    }
}
