/*
 * Pointer input handler that returns Unit at once for both kinds without reading any event from
 * the scope; two shared instances cover the two kinds.
 */
package app.screens;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

public final class NoOpPointerHandler implements PointerInputEventHandler {
   public static final NoOpPointerHandler UNIT_HANDLER_PRIMARY = new NoOpPointerHandler(0);
   public static final NoOpPointerHandler UNIT_HANDLER_SECONDARY = new NoOpPointerHandler(1);
   /**
    * The kind only selects a switch branch, and both branches return the same value.
    */
   public final int kind;

   public NoOpPointerHandler(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(PointerInputScope scope, kotlin.coroutines.Continuation continuation) {
      switch(this.kind) {
      case 0:
         return kotlin.Unit.INSTANCE;
      default:
         return kotlin.Unit.INSTANCE;
      }
   }
}
