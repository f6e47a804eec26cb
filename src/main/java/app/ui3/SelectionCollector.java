/*
 * Coroutine block run for each list of basket discounts. It finds the row for the discount
 * currently held in the view model's DiscountDetailState and attaches that row, or null, to the
 * state's DiscountUi.
 */
package app.ui3;

import app.adblock.db.BasketDiscount;
import app.discount.DiscountUi;
import java.util.Iterator;
import java.util.List;

public final class SelectionCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object result;
    public final RubricListViewModel owner;

    public SelectionCollector(RubricListViewModel rubricListViewModel, kotlin.coroutines.Continuation continuationC) {
        super(2, continuationC);
        this.owner = rubricListViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuationC) {
        // A new instance for each list keeps each emission's list in its own result field.
        SelectionCollector selectionCollector = new SelectionCollector(this.owner, continuationC);
        selectionCollector.result = obj;
        return selectionCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectionCollector) create((List) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        Object value;
        Object value2;
        List list = (List) this.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.owner.getState();
        // Linear search for the first row whose discountId equals the state's discountUi.id; for
        // rows with ids 3 and 7 and a current id of 7, the second row is chosen.
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                // No match, including an empty list, leaves value null.
                value = null;
                break;
            }
            value = it.next();
            if (((BasketDiscount) value).discountId == ((DiscountDetailState) mutableStateFlow.getValue()).discountUi.id) {
                break;
            }
        }
        BasketDiscount basketDiscount = (BasketDiscount) value;
        DiscountDetailState discountDetailState;
        // Compare-and-set loop that rebuilds the state from its latest value. When no row matched,
        // a null basketDiscount is passed to withBasketDiscount as is.
        do {
            value2 = mutableStateFlow.getValue();
            discountDetailState = (DiscountDetailState) value2;
        } while (!mutableStateFlow.compareAndSet(value2, DiscountDetailState.copy(discountDetailState, DiscountUi.withBasketDiscount(discountDetailState.discountUi, basketDiscount), null, null, null, null, null, null, 254)));
        return kotlin.Unit.INSTANCE;
    }
}
