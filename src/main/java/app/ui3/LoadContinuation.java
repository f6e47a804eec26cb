/*
 * Suspension state for RubricEditViewModel.replaceItem: two YaBannerItem slots and an owner slot
 * persist across suspension, and until holds the resume result. On resume it sets label's sign bit
 * before re-entering replaceItem.
 */
package app.ui3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public YaBannerItem first;
    public YaBannerItem second;
    public fj.d_2 owner;
    public Object until;
    public int label;
    public final RubricEditViewModel vm;

    public LoadContinuation(RubricEditViewModel rubricEditViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.vm = rubricEditViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.until = obj;
        this.label |= Integer.MIN_VALUE;
        return this.vm.replaceItem(null, null, this);
    }
}
