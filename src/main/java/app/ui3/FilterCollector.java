package app.ui3;

import java.util.List;

public final class FilterCollector extends bi.i implements ki.e {
    public Object items;
    public final SearchViewModel vm;

    public FilterCollector(SearchViewModel searchViewModel, zh.c continuation) {
        super(2, continuation);
        this.vm = searchViewModel;
    }

    @Override // bi.i
    public final zh.c create(Object obj, zh.c continuation) {
        FilterCollector filterCollector = new FilterCollector(this.vm, continuation);
        filterCollector.items = obj;
        return filterCollector;
    }

    @Override // ki.e
    public final Object invoke(Object obj, Object obj2) {
        return ((FilterCollector) create((List) obj, (zh.c) obj2)).invokeSuspend(vh.b0_2.a);
    }

    @Override // bi.i
    public final Object invokeSuspend(Object obj) {
        Object value;
        SearchState searchStateCopy$default;
        List list = (List) this.items;
        ai.a_2 coroutineSingletons = ai.a_2.COROUTINE_SUSPENDED;
        qk.b.S(obj);
        zi.v1_2 mutableStateFlow = this.vm.state;
        // Each attempt copies the latest state with the emitted list and repeats until the update
        // call accepts it, so a change made in the meantime is not lost.
        do {
            value = mutableStateFlow.getValue();
            SearchState searchState = (SearchState) value;
            searchStateCopy$default = SearchState.copy$default(searchState, list, null, false, null, null, null, 126);
        } while (!mutableStateFlow.i(value, searchStateCopy$default));
        return vh.b0_2.a;
    }
}
