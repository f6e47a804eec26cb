/*
 * Function0 whose type code picks between allocating an array and launching a section loader job.
 */
package app.ui3;

import app.messaging.MessageUtils;

public final class ArrayFactory implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final Object target;

    public ArrayFactory(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // Allocates one null slot for each flow in the target array; for example, three
                // flows give an Object[3].
                return new Object[((kotlinx.coroutines.flow.Flow[]) this.target).length];
            default:
                // Any non-zero type assumes the target is a DeleteCompletedSection, and any other
                // class throws ClassCastException here.
                DeleteCompletedSection deleteCompletedSection = (DeleteCompletedSection) ((FeedSectionAbstract) this.target);
                MessageUtils.launchInAppScope(new ItemsLoader(deleteCompletedSection).getJob());
                return kotlin.Unit.INSTANCE;
        }
    }
}
