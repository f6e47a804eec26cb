package app.ui3;

import app.discount.RubricListState;
import app.messaging.MessageUtils;

public final class ReadyCheck extends bi.i implements ki.g_2 {
    public boolean ready;
    public RubricListState rubricListState;
    public final SectionItemViewModel owner;

    public ReadyCheck(SectionItemViewModel sectionItemViewModel, zh.c continuation) {
        super(4, continuation);
        this.owner = sectionItemViewModel;
    }

    @Override // ki.g_2
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean z = ((Boolean) obj).booleanValue();
        RubricListState listState = (RubricListState) obj2;
        zh.c continuation = (zh.c) obj4;
        ReadyCheck readyCheck = new ReadyCheck(this.owner, continuation);
        readyCheck.ready = z;
        readyCheck.rubricListState = listState;
        vh.b0_2 unit = vh.b0_2.a;
        // The result of invokeSuspend is discarded, so invoke always returns the unit value.
        readyCheck.invokeSuspend(unit);
        return unit;
    }

    @Override // bi.i
    public final Object invokeSuspend(Object obj) {
        boolean isReady = this.ready;
        RubricListState listState = this.rubricListState;
        ai.a_2 coroutineSingletons = ai.a_2.COROUTINE_SUSPENDED;
        qk.b.S(obj);
        // Acts only when ready is true, the list state is non-null and isMy is set; otherwise
        // state is left untouched.
        if (isReady && listState != null && listState.isMy) {
            SectionItemViewModel sectionItemViewModel = this.owner;
            MessageUtils.launchInScope(sectionItemViewModel.newJob(), new SaveRubricSuspend(sectionItemViewModel, null));
            zi.v1_2 mutableStateFlow = sectionItemViewModel.stateFlow;
            Object value;
            // Repeats on the latest state until the update call accepts it, taking the new list
            // from listState each time.
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.i(value, RubricSortState.copy$default((RubricSortState) value, null, null, listState.list, 11)));
        }
        return vh.b0_2.a;
    }
}
