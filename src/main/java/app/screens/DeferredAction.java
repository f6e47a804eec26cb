/*
 * Closes a modal entry when called as a no-argument callback. Every kind except 4 dismisses the
 * entry without a check. Composables remember instances as close actions; for example,
 * ComposableContentLambda uses kinds 1 and 9.
 */
package app.screens;

public final class DeferredAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
   public final ModalEntry target;
   public final int kind;

   public DeferredAction(ModalEntry target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final kotlin.Unit invoke() {
      switch(this.kind) {
      case 0:
         this.target.dismiss();
         break;
      case 1:
         this.target.dismiss();
         break;
      case 2:
         this.target.dismiss();
         break;
      case 3:
         this.target.dismiss();
         break;
      // Kind 4 returns here, while every other kind leaves the switch and reaches the shared
      // return below.
      case 4: {
         ModalEntry state = this.target;
         // Only closes when it is currently open.
         if(state.isOpen()) {
            state.dismiss();
         }
         return kotlin.Unit.INSTANCE;
      }
      case 5:
         this.target.dismiss();
         break;
      case 6:
         this.target.dismiss();
         break;
      case 7:
         this.target.dismiss();
         break;
      case 8:
         this.target.dismiss();
         break;
      case 9:
         this.target.dismiss();
         break;
      // Kinds below 0 or above 9 also dismiss.
      default:
         this.target.dismiss();
         break;
      }
      return kotlin.Unit.INSTANCE;
   }
}
