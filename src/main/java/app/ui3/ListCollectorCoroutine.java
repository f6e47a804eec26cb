/*
 * Keeps the company shown in a CompanyViewModel state in step with each emitted list of companies.
 * For each list it finds the first entry whose id matches the current companyUi id and writes back
 * a copy of the state with that entry. If nothing matches or the list is empty, the company stays
 * unchanged. It retries through compareAndSet when the state changed meanwhile.
 */
package app.ui3;

import java.util.Iterator;
import java.util.List;

import app.discount.CompanyUi2;

import common.Helpers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ListCollectorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object sourceList;

    public final CompanyViewModel owner;

    public ListCollectorCoroutine(CompanyViewModel companyViewModel, Continuation yVar) {
        super(2, yVar);
        this.owner = companyViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation yVar) {
        ListCollectorCoroutine cVar = new ListCollectorCoroutine(this.owner, yVar);
        // Keeps the emitted list for invokeSuspend; invoke casts it to List first.
        cVar.sourceList = obj;
        return cVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListCollectorCoroutine) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = (List) this.sourceList;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Helpers.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.owner.getState();
        Object value;
        CompanySectionState companySectionState;
        CompanyUi2 companyUi;
        do {
            value = mutableStateFlow.getValue();
            companySectionState = (CompanySectionState) value;
            companyUi = companySectionState.companyUi;
            // The search reruns on each retry against the freshly read companyUi. For example,
            // with current id 7 and a list of ids 3, 7, 7, the first id-7 entry wins.
            Iterator iterator = ((Iterable) list).iterator();
            Object element$iv;
            do {
                if (!iterator.hasNext()) {
                    element$iv = null;
                    break;
                }
                element$iv = iterator.next();
            } while (((CompanyUi2) element$iv).id != companyUi.id);
            CompanyUi2 it = (CompanyUi2) element$iv;
            if (it != null) {
                companyUi = it;
            }
        } while (!mutableStateFlow.compareAndSet(value, CompanySectionState.copy$default(companySectionState, companyUi, null, 2)));
        return Unit.INSTANCE;
    }
}
