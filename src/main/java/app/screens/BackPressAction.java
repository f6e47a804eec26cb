/*
 * Handles either a back press or a notification toggle as a no-argument Kotlin function. Each
 * constructor fixes the kind and fills owner and target with a matching pair of types, which
 * invoke casts back: kind 0 holds a sheet host and an activity, and kind 1 holds a callback and a
 * feed view model.
 */
package app.screens;

import androidx.activity.ComponentActivity;

import app.invite.ChangeNotificationsState;
import app.ui3.FeedViewModel;

import com.dormedor.skorolek.MainActivity;

public final class BackPressAction implements kotlin.jvm.functions.Function0 {
   public final Object owner;
   public final boolean condition;
   public final Object target;
   public final int kind;

   public BackPressAction(boolean condition, SheetHost host, MainActivity activity) {
      this.kind = 0;
      this.condition = condition;
      this.owner = host;
      this.target = activity;
   }

   public BackPressAction(kotlin.jvm.functions.Function1 callback, FeedViewModel viewModel, boolean condition) {
      this.kind = 1;
      this.owner = callback;
      this.target = viewModel;
      this.condition = condition;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0: {
         SheetHost host = (SheetHost)this.owner;
         ComponentActivity activity = (MainActivity)this.target;
         // Shows the sheet instead of leaving the screen when the condition holds.
         if(this.condition) {
            host.showScreen(null, (kotlin.jvm.functions.Function2) ComposableSingletonsB.sheetContent);
         } else {
            // Otherwise the press goes to the activity's back dispatcher, so normal back handling
            // runs.
            activity.getOnBackPressedDispatcher().onBackPressed();
         }
         return kotlin.Unit.INSTANCE;
      }
      default: {
         kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1)this.owner;
         FeedViewModel viewModel = (FeedViewModel)this.target;
         // Sends the view model and the stored flag to the callback, wrapped as one state-change
         // object.
         callback.invoke(new ChangeNotificationsState(viewModel, this.condition));
         return kotlin.Unit.INSTANCE;
      }
      }
   }
}
