/*
 * Four-argument coroutine block that receives a readiness flag and a RubricListState. Only when
 * the section is ready and the list is marked isMy does it save the rubric and push the list into
 * the SectionItemViewModel's state.
 */
package app.ui3;

import app.discount.RubricListState;
import app.messaging.MessageUtils;

public final class ReadyCheck extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public boolean ready;
    public RubricListState rubricListState;
    public final SectionItemViewModel owner;

    public ReadyCheck(SectionItemViewModel sectionItemViewModel, kotlin.coroutines.Continuation continuation) {
        super(4, continuation);
        this.owner = sectionItemViewModel;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean z = ((Boolean) obj).booleanValue();
        RubricListState listState = (RubricListState) obj2;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj4;
        // A new instance for each call keeps the flag and state of one emission apart from any
        // other in progress.
        ReadyCheck readyCheck = new ReadyCheck(this.owner, continuation);
        readyCheck.ready = z;
        readyCheck.rubricListState = listState;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body never suspends, so its return value is ignored and Unit is returned directly.
        readyCheck.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        boolean isReady = this.ready;
        RubricListState listState = this.rubricListState;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // All three conditions must hold; for example, ready true with isMy false, or a null
        // state, leaves everything untouched.
        if (isReady && listState != null && listState.isMy) {
            SectionItemViewModel sectionItemViewModel = this.owner;
            // The save runs in a scope from newJob, so the view model records it in jobs.
            MessageUtils.launchInScope(sectionItemViewModel.newJob(), new SaveRubricSuspend(sectionItemViewModel, null));
            kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = sectionItemViewModel.stateFlow;
            Object value;
            do {
                // Compare-and-set retry: the copy carrying the list is rebuilt from the latest
                // value if another writer got in first.
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, RubricSortState.copy((RubricSortState) value, null, null, listState.list, 11)));
        }
        return kotlin.Unit.INSTANCE;
    }
}
