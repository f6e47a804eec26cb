/*
 * Coroutine body that hides the software keyboard and then marks the modal entry as asked to
 * close. It has no suspension point, so both steps happen in one run and in that order.
 */
package app.screens;

import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class HideKeyboardCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   private final SoftwareKeyboardController controller;
   private final ModalEntry owner;

   public HideKeyboardCoroutine(SoftwareKeyboardController controller, ModalEntry owner, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.controller = controller;
      this.owner = owner;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      // Each start gets a new instance that keeps the captured controller and entry with the given
      // continuation.
      return new HideKeyboardCoroutine(this.controller, this.owner, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      HideKeyboardCoroutine coroutine = (HideKeyboardCoroutine)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      // Runs the body at once with Unit and returns Unit instead of suspending.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      SoftwareKeyboardController controller = this.controller;
      // With a null controller the hide step is skipped, but the close request below is still set.
      if(controller != null) {
         controller.hide();
      }

      this.owner.closeRequested.setValue(Boolean.TRUE);
      return kotlin.Unit.INSTANCE;
   }
}
