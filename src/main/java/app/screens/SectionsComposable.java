/*
 * Renders the screen for one section event as a composable lambda. Kinds 0 to 2 and kinds 3 to 5
 * render card data, a discount, or a rubric picker for a card, discount or rubric click. The two
 * halves differ only in trace key and, for the picker, in the StateUpdateAction kind they
 * remember, 1 or 2. Each branch casts the shared event to the type it expects, so the kind must
 * match the event given at construction, or the cast throws ClassCastException.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.cardview.CardDataViewKt;
import app.di.FileUtils;
import app.lansatec.CardClick;
import app.lansatec.DiscountItemClick;
import app.lansatec.RubricClick;
import app.lansatec.SectionEvent;

import java.util.List;

public final class SectionsComposable implements kotlin.jvm.functions.Function2 {
   public final SectionEvent state;
   public final int kind;

   public SectionsComposable(SectionEvent state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // Any kind above 4 or below 0 falls to the default, which is the rubric picker with
      // StateUpdateAction kind 2.
      switch(this.kind) {
      case 0:
         return handleCardClick(this.state, (Composer)composer, ((Integer)changed).intValue());
      case 1:
         return handleDiscountClick(this.state, (Composer)composer, ((Integer)changed).intValue());
      case 2:
         return handleRubricClick(this.state, (Composer)composer, ((Integer)changed).intValue());
      case 3:
         return sectionsCardClick(this.state, (Composer)composer, ((Integer)changed).intValue());
      case 4:
         return sectionsDiscountClick(this.state, (Composer)composer, ((Integer)changed).intValue());
      default:
         return sectionsRubricClick(this.state, (Composer)composer, ((Integer)changed).intValue());
      }
   }

   private static final kotlin.Unit handleCardClick(SectionEvent state, Composer composer, int changed) {
      // Runs the body unless the composer may skip it.
      if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         // Trace calls run only while a composition trace is being recorded, and each start is
         // paired with the end after the body.
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1726177594, changed, -1, "com.example.app.ui.handleSectionsEvent.<anonymous> (CompanyFs.kt:81)");
         }

         // The card data comes straight from the CardClick event, with changed flags 0.
         CardDataViewKt.CardDataView(((CardClick)state).data, composer, 0);
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // When skipped, the group's earlier output is kept and no child is called.
         composer.skipToGroupEnd();
      }

      return kotlin.Unit.INSTANCE;
   }

   private static final kotlin.Unit handleDiscountClick(SectionEvent state, Composer composer, int changed) {
      // With changed = 2 the body runs only if the composer cannot skip; any other low-bit
      // pattern, such as 0 or 3, runs it.
      if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(798811711, changed, -1, "com.example.app.ui.handleSectionsEvent.<anonymous> (CompanyFs.kt:101)");
         }

         // The discount view receives the event's discountUi with fixed flags 8.
         DiscountFsKt.DiscountFs(((DiscountItemClick)state).discountUi, composer, 8);
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return kotlin.Unit.INSTANCE;
   }

   private static final kotlin.Unit handleRubricClick(SectionEvent state, Composer composer, int changed) {
      if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1286858817, changed, -1, "com.example.app.ui.handleSectionsEvent.<anonymous> (CompanyFs.kt:134)");
         }

         List rubrics = ((RubricClick)state).allRubrics;
         // changedInstance compares the event by identity, so a new event object, even an equal
         // one, rebuilds the pick callback; otherwise the remembered callback is reused.
         boolean stateChanged = composer.changedInstance(state);
         Object onPick = composer.rememberedValue();
         if(stateChanged || onPick == Composer.Companion.getEmpty()) {
            // StateUpdateAction kind 1 writes the picked rubric into the section view model's
            // state.
            onPick = new StateUpdateAction(state, 1);
            composer.updateRememberedValue(onPick);
         }

         // No button pair is passed here, unlike the my-rubrics picker in SectionsListComposable.
         Rubric3PickerFs.Rubric3Picker(rubrics, (kotlin.jvm.functions.Function1)onPick, null, composer, 384);
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return kotlin.Unit.INSTANCE;
   }

   private static final kotlin.Unit sectionsCardClick(SectionEvent state, Composer composer, int changed) {
      // Same card rendering as kind 0, under its own trace key.
      if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2088429795, changed, -1, "com.example.app.ui.SectionsView.<anonymous>.<anonymous>.<anonymous> (SectionsView.kt:48)");
         }

         CardDataViewKt.CardDataView(((CardClick)state).data, composer, 0);
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return kotlin.Unit.INSTANCE;
   }

   private static final kotlin.Unit sectionsDiscountClick(SectionEvent state, Composer composer, int changed) {
      // Same as handleDiscountClick apart from the trace key.
      if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-662750280, changed, -1, "com.example.app.ui.SectionsView.<anonymous>.<anonymous>.<anonymous> (SectionsView.kt:68)");
         }

         DiscountFsKt.DiscountFs(((DiscountItemClick)state).discountUi, composer, 8);
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return kotlin.Unit.INSTANCE;
   }

   private static final kotlin.Unit sectionsRubricClick(SectionEvent state, Composer composer, int changed) {
      if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-92478474, changed, -1, "com.example.app.ui.SectionsView.<anonymous>.<anonymous>.<anonymous> (SectionsView.kt:101)");
         }

         List rubrics = ((RubricClick)state).allRubrics;
         boolean stateChanged = composer.changedInstance(state);
         Object onPick = composer.rememberedValue();
         if(stateChanged || onPick == Composer.Companion.getEmpty()) {
            // Kind 2 performs the same state update as kind 1.
            onPick = new StateUpdateAction(state, 2);
            composer.updateRememberedValue(onPick);
         }

         // The picker gets the remembered callback, so it sees the same instance until the event
         // object changes.
         Rubric3PickerFs.Rubric3Picker(rubrics, (kotlin.jvm.functions.Function1)onPick, null, composer, 384);
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return kotlin.Unit.INSTANCE;
   }
}
