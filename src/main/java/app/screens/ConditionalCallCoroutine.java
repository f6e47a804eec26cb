/*
 * Coroutine body that dismisses a modal entry when a captured flag is true and does nothing
 * otherwise; it has no suspension point, so it finishes in one step.
 */
package app.screens;

public final class ConditionalCallCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   private final boolean flag;
   private final ModalEntry owner;

   public ConditionalCallCoroutine(boolean flag, ModalEntry owner, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.flag = flag;
      this.owner = owner;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      // Each start gets a fresh instance bound to the new continuation, carrying the same flag and
      // entry.
      return new ConditionalCallCoroutine(this.flag, this.owner, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ConditionalCallCoroutine coroutine = (ConditionalCallCoroutine)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, before any dismissal.
      kotlin.ResultKt.throwOnFailure(result);
      if(this.flag) {
         this.owner.dismiss();
      }

      return kotlin.Unit.INSTANCE;
   }
}
