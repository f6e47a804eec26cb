/*
 * Reacts to a pair of booleans. When the first is true it launches a SectionUpdater for the owner
 * in a new scope from owner.newJob; when false it does nothing. invoke unboxes the first value and
 * only casts the second, so a null in either position throws NullPointerException. For example,
 * (true, false) starts one update and (false, true) starts none.
 */
package app.ui3;

import app.messaging.MessageUtils;

import common.Helpers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ToggleEffectCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean enabled;
    public final SectionViewModel owner;

    public ToggleEffectCoroutine(SectionViewModel fVar, Continuation yVar) {
        super(3, yVar);
        this.owner = fVar;
    }

    @Override
    public final Object invoke(Object bool, Object bool2, Object yVar) {
        boolean booleanValue = (Boolean) bool;
        ((Boolean) bool2).getClass();
        ToggleEffectCoroutine iVar = new ToggleEffectCoroutine(this.owner, (Continuation) yVar);
        iVar.enabled = booleanValue;
        return iVar.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.enabled;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Helpers.throwOnFailure(obj);
        if (!z) {
            return Unit.INSTANCE;
        }
        SectionViewModel owner = this.owner;
        // Each true value opens its own job scope, so repeated true values start separate updates.
        MessageUtils.launchInScope(owner.newJob(), new SectionUpdater(owner, null));
        return Unit.INSTANCE;
    }
}
