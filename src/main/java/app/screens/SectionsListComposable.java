/*
 * Renders the rubric picker for a my-rubrics click, with a button that opens a sheet on the host.
 * Each body reads the current modal entry from LocalLayer, remembers a pick callback
 * (StateUpdateAction kind 0 or 3) and a button callback (ShowContentAction kind 0 or 1), and
 * passes both to Rubric3Picker together with the event's rubrics and button text. Kind 0 and every
 * other kind differ only in the trace key and in those callback kinds.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Pair;
import app.lansatec.MyRubricClick;
import app.lansatec.SectionEvent;

import java.util.List;

public final class SectionsListComposable implements kotlin.jvm.functions.Function2 {
   public final SectionEvent state;
   public final SheetHost host;
   public final int kind;

   public SectionsListComposable(SectionEvent state, SheetHost host, int kind) {
      this.kind = kind;
      this.state = state;
      this.host = host;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      switch(this.kind) {
      case 0:
         return handleMyRubricClick(this.state, this.host, (Composer)composer, ((Integer)changed).intValue());
      default:
         return sectionsMyRubricClick(this.state, this.host, (Composer)composer, ((Integer)changed).intValue());
      }
   }

   private static final kotlin.Unit handleMyRubricClick(SectionEvent state, SheetHost host, Composer composer, int changed) {
      if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1104648384, changed, -1, "com.example.app.ui.handleSectionsEvent.<anonymous> (CompanyFs.kt:109)");
         }

         // The entry is read during composition, so the button action captures the entry that is
         // current here, and a different entry counts as a change below.
         ModalEntry layoutState = (ModalEntry)composer.consume(Layout2.LocalLayer);
         MyRubricClick click = (MyRubricClick)state;
         List rubrics = click.allRubrics;
         boolean stateChanged = composer.changedInstance(state);
         Object onPick = composer.rememberedValue();
         // The pick callback is rebuilt only on first composition or when the event is a new
         // object by identity.
         if(stateChanged || onPick == Composer.Companion.getEmpty()) {
            onPick = new StateUpdateAction(state, 0);
            composer.updateRememberedValue(onPick);
         }

         kotlin.jvm.functions.Function1 pickAction = (kotlin.jvm.functions.Function1)onPick;
         String buttonText = click.buttonText;
         // Each changed call records its value in the composition, so all three run on every pass
         // and in this order.
         boolean hostChanged = composer.changed(host);
         boolean eventChanged = composer.changedInstance(state);
         boolean layoutChanged = composer.changed(layoutState);
         // This read takes the slot after the pick callback's, so the two remember blocks must
         // keep their order.
         Object onButton = composer.rememberedValue();
         // The button callback is replaced when nothing is stored yet, when the host or entry no
         // longer equals the last one, or when the event is a different object.
         if(hostChanged | eventChanged | layoutChanged || onButton == Composer.Companion.getEmpty()) {
            onButton = new ShowContentAction(host, state, layoutState, 0);
            composer.updateRememberedValue(onButton);
         }

         // The pair gives the picker its button label and the action that opens the rubric
         // configuration sheet.
         Pair button = new Pair(buttonText, (kotlin.jvm.functions.Function0)onButton);
         // Flags are 0 here, unlike the 384 passed by the pickers in SectionsComposable.
         Rubric3PickerFs.Rubric3Picker(rubrics, pickAction, button, composer, 0);
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // When skipped, no callback is rebuilt and no child is called.
         composer.skipToGroupEnd();
      }

      return kotlin.Unit.INSTANCE;
   }

   private static final kotlin.Unit sectionsMyRubricClick(SectionEvent state, SheetHost host, Composer composer, int changed) {
      if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-377614377, changed, -1, "com.example.app.ui.SectionsView.<anonymous>.<anonymous>.<anonymous> (SectionsView.kt:76)");
         }

         // Same flow as handleMyRubricClick, but with StateUpdateAction kind 3 and
         // ShowContentAction kind 1.
         ModalEntry layoutState = (ModalEntry)composer.consume(Layout2.LocalLayer);
         MyRubricClick click = (MyRubricClick)state;
         List rubrics = click.allRubrics;
         boolean stateChanged = composer.changedInstance(state);
         Object onPick = composer.rememberedValue();
         if(stateChanged || onPick == Composer.Companion.getEmpty()) {
            onPick = new StateUpdateAction(state, 3);
            composer.updateRememberedValue(onPick);
         }

         kotlin.jvm.functions.Function1 pickAction = (kotlin.jvm.functions.Function1)onPick;
         String buttonText = click.buttonText;
         boolean hostChanged = composer.changed(host);
         boolean eventChanged = composer.changedInstance(state);
         boolean layoutChanged = composer.changed(layoutState);
         Object onButton = composer.rememberedValue();
         if(hostChanged | eventChanged | layoutChanged || onButton == Composer.Companion.getEmpty()) {
            onButton = new ShowContentAction(host, state, layoutState, 1);
            composer.updateRememberedValue(onButton);
         }

         Pair button = new Pair(buttonText, (kotlin.jvm.functions.Function0)onButton);
         Rubric3PickerFs.Rubric3Picker(rubrics, pickAction, button, composer, 0);
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return kotlin.Unit.INSTANCE;
   }
}
