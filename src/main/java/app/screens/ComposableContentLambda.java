/*
 * Supplies the content of the sheet opened for a my-rubrics click. When called as a composable
 * lambda, it casts the event to MyRubricClick and renders the rubric configuration for that
 * event's item, with a remembered close action tied to the modal entry. Both kinds render the same
 * thing and differ only in the trace key and in the DeferredAction kind they build, 1 or 9.
 * ShowContentAction creates these instances under matching keys.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.discount.MyRubricsItem;
import app.lansatec.MyRubricClick;
import app.lansatec.SectionEvent;
import app.rubrics.ui.MyRubricsConfigSharedKt;

public final class ComposableContentLambda implements kotlin.jvm.functions.Function2 {
   public final SectionEvent state;
   public final ModalEntry owner;
   public final int kind;

   public ComposableContentLambda(SectionEvent state, ModalEntry owner, int kind) {
      this.kind = kind;
      this.state = state;
      this.owner = owner;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      switch(this.kind) {
      case 0:
         return myRubricsItemContent(this.state, this.owner, (Composer)composer, ((Integer)changed).intValue());
      default:
         return sectionsMyRubricsItemContent(this.state, this.owner, (Composer)composer, ((Integer)changed).intValue());
      }
   }

   private static final kotlin.Unit myRubricsItemContent(SectionEvent state, ModalEntry owner, Composer composer, int changed) {
      // With changed = 2 the first argument is false, so the body runs only if the composer cannot
      // skip; with 0, 1 or 3 it is true and the body runs.
      if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1148294367, changed, -1, "com.example.app.ui.handleSectionsEvent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CompanyFs.kt:119)");
         }

         MyRubricsItem item = ((MyRubricClick)state).sectionItem;
         // The close action is stored in the composition. It is rebuilt only on first composition
         // or when the modal entry no longer equals the last one seen, so the child gets the same
         // callback across recompositions.
         boolean ownerChanged = composer.changed(owner);
         Object onClose = composer.rememberedValue();
         if(ownerChanged || onClose == Composer.Companion.getEmpty()) {
            onClose = new DeferredAction(owner, 1);
            composer.updateRememberedValue(onClose);
         }

         // The second callback does nothing; only the close action reacts.
         MyRubricsConfigSharedKt.MyRubricsConfigShared(item, () -> kotlin.Unit.INSTANCE, (kotlin.jvm.functions.Function0)onClose, composer, 0);
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // When skipped, the group's earlier output stays in place and no child is called.
         composer.skipToGroupEnd();
      }

      return kotlin.Unit.INSTANCE;
   }

   private static final kotlin.Unit sectionsMyRubricsItemContent(SectionEvent state, ModalEntry owner, Composer composer, int changed) {
      if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1417182952, changed, -1, "com.example.app.ui.SectionsView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SectionsView.kt:86)");
         }

         MyRubricsItem item = ((MyRubricClick)state).sectionItem;
         boolean ownerChanged = composer.changed(owner);
         Object onClose = composer.rememberedValue();
         if(ownerChanged || onClose == Composer.Companion.getEmpty()) {
            // DeferredAction kind 9 dismisses the entry just as kind 1 does.
            onClose = new DeferredAction(owner, 9);
            composer.updateRememberedValue(onClose);
         }

         MyRubricsConfigSharedKt.MyRubricsConfigShared(item, () -> kotlin.Unit.INSTANCE, (kotlin.jvm.functions.Function0)onClose, composer, 0);
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return kotlin.Unit.INSTANCE;
   }
}
