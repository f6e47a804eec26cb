/*
 * Opens a sheet on the host when called. It wraps a ComposableContentLambda for the stored event
 * and modal entry in a tracked composable lambda and passes that to showScreen. Kind 0 and every
 * other kind pick the content variant and a key that matches the one that content traces.
 */
package app.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.lansatec.SectionEvent;

public final class ShowContentAction implements kotlin.jvm.functions.Function0 {
   public final SheetHost host;
   public final SectionEvent state;
   public final ModalEntry owner;
   public final int kind;

   public ShowContentAction(SheetHost host, SectionEvent state, ModalEntry owner, int kind) {
      this.kind = kind;
      this.host = host;
      this.state = state;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0: {
         // A new composable lambda is built on every call.
         ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(1148294367, true, new ComposableContentLambda(this.state, this.owner, 0));
         this.host.showScreen(null, (kotlin.jvm.functions.Function2) content);
         break;
      }
      default: {
         ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1417182952, true, new ComposableContentLambda(this.state, this.owner, 1));
         this.host.showScreen(null, (kotlin.jvm.functions.Function2) content);
         break;
      }
      }
      return kotlin.Unit.INSTANCE;
   }
}
