/*
 * Applies a rubric picked in a picker to the view model behind a section event, then launches
 * background work. Kinds 1 and 2 expect a RubricClick; they update the section view model's
 * SortFilterState and then launch a SectionUpdater. Kind 0 and every kind from 3 up expect a
 * MyRubricClick; they update the item view model's RubricSortState and then save the rubric. Every
 * path replaces only the rubric and keeps the other fields of the current state.
 */
package app.screens;

import app.discount.Rubric3Ui;
import app.messaging.MessageUtils;
import app.lansatec.MyRubricClick;
import app.lansatec.RubricClick;
import app.lansatec.SectionEvent;
import app.ui3.RubricSortState;
import app.ui3.SaveRubricSuspendKt;
import app.ui3.SectionItemViewModel;
import app.ui3.SectionUpdater;
import app.ui3.SectionViewModel;
import app.ui3.SortFilterState;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateUpdateAction implements kotlin.jvm.functions.Function1 {
   public final SectionEvent holder;
   public final int kind;

   public StateUpdateAction(SectionEvent holder, int kind) {
      this.kind = kind;
      this.holder = holder;
   }

   @Override
   public Object invoke(Object rubric) {
      // The kind must match the event type, because each handler casts the event; the argument is
      // always cast to Rubric3Ui.
      switch(this.kind) {
      case 0:
         kotlin.Unit first = onMyRubricPicked(this.holder, (Rubric3Ui)rubric);
         return first;
      case 1:
         kotlin.Unit second = onRubricPicked(this.holder, (Rubric3Ui)rubric);
         return second;
      case 2:
         kotlin.Unit third = onSectionRubricPicked(this.holder, (Rubric3Ui)rubric);
         return third;
      // Any kind other than 0, 1 or 2 takes the my-rubrics path.
      default:
         kotlin.Unit fourth = onSectionMyRubricPicked(this.holder, (Rubric3Ui)rubric);
         return fourth;
      }
   }

   private static final kotlin.Unit onMyRubricPicked(SectionEvent event, Rubric3Ui rubric) {
      MyRubricClick click = (MyRubricClick)event;
      SectionItemViewModel viewModel = click.getVm();
      MutableStateFlow stateFlow = viewModel.stateFlow;

      // Retries until the updated state is stored without a concurrent change.
      Object current;
      while(true) {
         current = stateFlow.getValue();
         RubricSortState state = (RubricSortState)current;
         // copy keeps the sort item, all my rubrics and the pinned-picker flag from the state just
         // read and swaps in the picked rubric; it is rebuilt from the fresh value on each retry.
         RubricSortState updated = state.copy(state.getSortItem(), rubric, state.getAllMyRubrics(), state.getWithPinnedPicker());
         // compareAndSet stores the new state only if the flow still equals the value read above.
         // If another writer changed it in between, the loop reads again, so no concurrent update
         // is lost.
         if(stateFlow.compareAndSet(current, updated)) {
            break;
         }
      }

      // Saving is launched with the job from newJob, and only after the new state is in the flow.
      MessageUtils.launchInScope(viewModel.newJob(), (scope, continuation) -> SaveRubricSuspendKt.saveRubric(viewModel, continuation));
      return kotlin.Unit.INSTANCE;
   }

   private static final kotlin.Unit onRubricPicked(SectionEvent event, Rubric3Ui rubric) {
      RubricClick click = (RubricClick)event;
      SectionViewModel viewModel = click.getVm();
      MutableStateFlow stateFlow = viewModel.getState();

      Object current;
      // Same retry pattern as above, applied to the section view model's SortFilterState.
      while(true) {
         current = stateFlow.getValue();
         SortFilterState state = (SortFilterState)current;
         SortFilterState updated = state.copy(state.getSortItem(), rubric, state.getWithPinnedPicker());
         if(stateFlow.compareAndSet(current, updated)) {
            break;
         }
      }

      // A SectionUpdater for the view model runs as the launched work, once the state holds the
      // new rubric.
      MessageUtils.launchInScope(viewModel.newJob(), new SectionUpdater(viewModel, null));
      return kotlin.Unit.INSTANCE;
   }

   private static final kotlin.Unit onSectionRubricPicked(SectionEvent event, Rubric3Ui rubric) {
      RubricClick click = (RubricClick)event;
      SectionViewModel viewModel = click.getVm();
      MutableStateFlow stateFlow = viewModel.getState();

      // Same update as onRubricPicked; kind 2 uses it.
      Object current;
      while(true) {
         current = stateFlow.getValue();
         SortFilterState state = (SortFilterState)current;
         SortFilterState updated = state.copy(state.getSortItem(), rubric, state.getWithPinnedPicker());
         if(stateFlow.compareAndSet(current, updated)) {
            break;
         }
      }

      MessageUtils.launchInScope(viewModel.newJob(), new SectionUpdater(viewModel, null));
      return kotlin.Unit.INSTANCE;
   }

   private static final kotlin.Unit onSectionMyRubricPicked(SectionEvent event, Rubric3Ui rubric) {
      MyRubricClick click = (MyRubricClick)event;
      SectionItemViewModel viewModel = click.getVm();
      MutableStateFlow stateFlow = viewModel.stateFlow;

      // Same update as onMyRubricPicked, used by kind 3 and above.
      Object current;
      while(true) {
         current = stateFlow.getValue();
         RubricSortState state = (RubricSortState)current;
         RubricSortState updated = state.copy(state.getSortItem(), rubric, state.getAllMyRubrics(), state.getWithPinnedPicker());
         if(stateFlow.compareAndSet(current, updated)) {
            break;
         }
      }

      MessageUtils.launchInScope(viewModel.newJob(), (scope, continuation) -> SaveRubricSuspendKt.saveRubric(viewModel, continuation));
      return kotlin.Unit.INSTANCE;
   }
}
