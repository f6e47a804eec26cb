/*
 * Four-argument coroutine block that turns a notification setting, a time offset and a company
 * list into a Boolean. The result is true only when a pinned company exists, notifications are
 * off, and the offset plus 1209600 seconds is already in the past.
 */
package app.ui3;

import app.discount.CompanyUi2;
import app.discount.NotifEnabled;
import app.util.CommonHelpers;
import java.util.Iterator;
import java.util.List;

public final class VisibilityCheck extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public NotifEnabled notif;
    public Integer offset;
    public List items;

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Each call gets a new instance, so arguments from separate emissions never overwrite each
        // other.
        VisibilityCheck visibilityCheck = new VisibilityCheck(4, (kotlin.coroutines.Continuation) obj4);
        visibilityCheck.notif = (NotifEnabled) obj;
        visibilityCheck.offset = (Integer) obj2;
        visibilityCheck.items = (List) obj3;
        return visibilityCheck.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        NotifEnabled notifEnabled = this.notif;
        Integer num = this.offset;
        List list = this.items;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // A null list, an empty list or one without pinned companies all yield false.
        if (list == null) {
            return Boolean.FALSE;
        }
        Iterator it = ((Iterable) list).iterator();
        while (true) {
            if (!it.hasNext()) {
                return Boolean.FALSE;
            }
            // Only the first pinned company decides the result; later ones are never examined.
            if (((CompanyUi2) it.next()).pinned) {
                // If notifications are enabled the result is false. Otherwise, with offset 1000
                // and a current time of 1,300,000, the sum 1,210,600 is smaller, giving true; a
                // null offset counts as 0.
                if (notifEnabled.isEnabled) {
                    break;
                }
                // 1209600 seconds = two weeks
                return Boolean.valueOf((num != null ? num.intValue() : 0) + 1209600 < CommonHelpers.currentTimeSeconds());
            }
        }
        return Boolean.FALSE;
    }

    public VisibilityCheck(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }
}
