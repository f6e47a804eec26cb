/*
 * Coroutine block run for each emitted list. It writes that list into a copy of the owning
 * SearchViewModel's current SearchState.
 */
package app.ui3;

import java.util.List;

public final class FilterCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object items;
    public final SearchViewModel vm;

    public FilterCollector(SearchViewModel searchViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.vm = searchViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each call gets a new instance bound to the same view model, so a captured list is never
        // shared between runs.
        FilterCollector filterCollector = new FilterCollector(this.vm, continuation);
        filterCollector.items = obj;
        return filterCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FilterCollector) create((List) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        Object value;
        SearchState searchStateCopy$default;
        List list = (List) this.items;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here. Otherwise the block runs straight through without
        // suspending.
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.vm.getState();
        // Compare-and-set loop: if another writer changes the state between the read and the
        // write, the copy is rebuilt from the newer value, so that writer's change is not lost.
        do {
            value = mutableStateFlow.getValue();
            SearchState searchState = (SearchState) value;
            searchStateCopy$default = SearchState.copy(searchState, list, null, false, null, null, null, 126);
        } while (!mutableStateFlow.compareAndSet(value, searchStateCopy$default));
        return kotlin.Unit.INSTANCE;
    }
}
