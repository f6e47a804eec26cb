/*
 * Calls one of two composables again with the text and no-argument callback captured at
 * construction, so it serves as the restart block for that call.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.widgets.TextWithContent;

public final class ComposableWrapper implements kotlin.jvm.functions.Function2 {
   public final String text;
   public final int changedFlags;
   public final kotlin.jvm.functions.Function0 content;
   public final int kind;

   public ComposableWrapper(String text, kotlin.jvm.functions.Function0 content, int changedFlags, int kind) {
      this.kind = kind;
      this.text = text;
      this.content = content;
      this.changedFlags = changedFlags;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      ((Integer)changed).intValue();
      // The incoming changed value is unboxed but not used; the captured flags with bit 0 set take
      // its place, so for example 6 becomes 7 before updateChangedFlags adjusts it.
      int flags = this.changedFlags | 1;
      switch(this.kind) {
      case 0:
         flags = RecomposeScopeImplKt.updateChangedFlags(flags);
         Rubric3PickerFs.Rubric3Item(this.text, this.content, currentComposer, flags);
         return kotlin.Unit.INSTANCE;
      // Any kind but 0 renders TextWithContent.
      default:
         flags = RecomposeScopeImplKt.updateChangedFlags(flags);
         TextWithContent.Render(this.text, this.content, currentComposer, flags);
         return kotlin.Unit.INSTANCE;
      }
   }
}
