/*
 * Restart block that calls ScansView again with the captured int and ignores the changed value
 * passed in.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IntComposableWrapper implements kotlin.jvm.functions.Function2 {
   public final int value;
   public final int changedFlags;

   public IntComposableWrapper(int value, int changedFlags) {
      this.value = value;
      this.changedFlags = changedFlags;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      ((Integer)changed).intValue();
      // Sets bit 0 on the stored flags, so for example 0 becomes 1, and then lets Compose adjust
      // them before the call.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      ScansViewKt.ScansView(this.value, currentComposer, flags);
      return kotlin.Unit.INSTANCE;
   }
}
