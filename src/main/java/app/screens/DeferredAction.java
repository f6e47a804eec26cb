package app.screens;

/**
 * Every kind except 4 closes the target unconditionally. Kind 4 checks isOpen first. Kinds 1 and 9
 * are the ones ComposableContentLambda creates.
 */
public final class DeferredAction implements kotlin.jvm.functions.Function0 {
   public final LayoutState target;
   public final int kind;

   public DeferredAction(LayoutState target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         this.target.close();
         break;
      case 1:
         this.target.close();
         break;
      case 2:
         this.target.close();
         break;
      case 3:
         this.target.close();
         break;
      case 4: {
         LayoutState state = this.target;
         // Only closes when it is currently open.
         if(state.isOpen) {
            state.close();
         }
         return kotlin.Unit.INSTANCE;
      }
      case 5:
         this.target.close();
         break;
      case 6:
         this.target.close();
         break;
      case 7:
         this.target.close();
         break;
      case 8:
         this.target.close();
         break;
      case 9:
         this.target.close();
         break;
      default:
         this.target.close();
         break;
      }
      return kotlin.Unit.INSTANCE;
   }
}
