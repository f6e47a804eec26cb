package app.screens;

import androidx.compose.ui.platform.SoftwareKeyboardController;

/**
 * A coroutine body that never suspends, so invoke runs it inline on a fresh copy made by create.
 */
public final class HideKeyboardCoroutine extends bi.i implements ki.e {
   private final SoftwareKeyboardController controller;
   private final LayoutState owner;

   public HideKeyboardCoroutine(SoftwareKeyboardController controller, LayoutState owner, zh.c continuation) {
      super(2, continuation);
      this.controller = controller;
      this.owner = owner;
   }

   @Override
   public final zh.c create(Object value, zh.c continuation) {
      return new HideKeyboardCoroutine(this.controller, this.owner, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      HideKeyboardCoroutine coroutine = (HideKeyboardCoroutine)this.create((wi.b0_2)scope, (zh.c)continuation);
      vh.b0_2 unit = vh.b0_2.a;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      qk.b.S(result);
      SoftwareKeyboardController controller = this.controller;
      // The controller may be null. The close request below is still set in that case, after any
      // hide.
      if(controller != null) {
         controller.hide();
      }

      this.owner.closeRequested.setValue(Boolean.TRUE);
      return vh.b0_2.a;
   }
}
