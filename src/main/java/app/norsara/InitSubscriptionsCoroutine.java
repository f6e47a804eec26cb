/*
 * Coroutine body that wires a SheetHost to several event flows in one pass. create stores the
 * CoroutineScope in L$0. invokeSuspend hands each flow, that scope and a handler coroutine to
 * MessageUtils.collectInScope, then returns Unit without suspending. The handlers receive the
 * SheetHost, and ToggleBasketCoroutine also receives the MainActivity.
 */
package app.norsara;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.adblock.db.MappedFlow;
import prefs.PrefKey;
import app.discount.AlertUi;
import app.discount.CompanyUi2;
import app.discount.ConfirmationUi;
import app.discount.DefaultFlows;
import app.discount.SuspendErrorHandler;
import app.screens.SheetHost;
import app.sync.TransformFlow;
import app.ui3.CombinedFlow;
import app.ui3.RubricEditViewModel;
import app.ui3.VisibilityCheck;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.dormedor.skorolek.MainActivity;
import feature.debugmenu.DebugMenuViewModel;
import app.messaging.MessageUtils;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class InitSubscriptionsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity $activity;
    public Object L$0;
    public final SheetHost this$0;

    public InitSubscriptionsCoroutine(SheetHost sheetHost, MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = sheetHost;
        this.$activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InitSubscriptionsCoroutine initSubscriptionsCoroutine = new InitSubscriptionsCoroutine(this.this$0, this.$activity, continuation);
        initSubscriptionsCoroutine.L$0 = obj;
        return initSubscriptionsCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((InitSubscriptionsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any subscription is made.
        kotlin.ResultKt.throwOnFailure(obj);
        MessageUtils.collectInScope(AlertUi.alertFlow, coroutineScope, new MessageDisplayTask(this.this$0, null));
        MessageUtils.collectInScope(ConfirmationUi.events, coroutineScope, new NorsaRaCoroutine(this.this$0, null));
        // Both default flows are combined through CombinedFlow with a SuspendErrorHandler, then
        // mapped with MappedFlow mode 4.
        MutableStateFlow firstFlow = DefaultFlows.emptyFlowOne;
        MutableStateFlow secondFlow = DefaultFlows.emptyFlowTwo;
        SuspendErrorHandler suspendErrorHandler = new SuspendErrorHandler(3, null);
        CombinedFlow combinedFlow = new CombinedFlow(firstFlow, secondFlow, suspendErrorHandler);
        MappedFlow combinedMapped = new MappedFlow(combinedFlow, 4);
        // The stored notification request cancel time is observed as a flow and mapped with
        // MappedFlow mode 1.
        Flow cancelTimeFlow = PrefKey.notifRequestCancelTime.observe();
        MappedFlow cancelTimeMapped = new MappedFlow(cancelTimeFlow, 1);
        VisibilityCheck visibilityCheck = new VisibilityCheck(4, null);
        // The three sources feed TransformFlow with a VisibilityCheck. distinctUntilChanged drops
        // an emission equal to the previous one, so HideLayoutTask runs only when the checked
        // value changes.
        Flow[] flows = {combinedMapped, cancelTimeMapped, CompanyUi2.companies};
        MessageUtils.collectInScope((Flow) kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(new TransformFlow(flows, visibilityCheck)), coroutineScope, new HideLayoutTask(this.this$0, null));
        MessageUtils.collectInScope(RubricEditViewModel.events, coroutineScope, new ShowBasketCoroutine(this.this$0, null));
        MessageUtils.collectInScope(DebugMenuViewModel.debugEnabled, coroutineScope, new ToggleBasketCoroutine(this.this$0, this.$activity, null));
        return Unit.INSTANCE;
    }
}
