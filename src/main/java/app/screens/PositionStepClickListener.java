/*
 * Click listener that moves a carousel one step back or forward from a stored position. For any
 * other kind it passes the position and the clicked view to the owner's a method.
 */
package app.screens;

import android.view.View;

import app.carousel.CarouselController;
import app.common.ValuePair;
import app.views.CarouselView;

public final class PositionStepClickListener implements View.OnClickListener {
   public final Object owner;
   public final int position;
   public final int kind;

   public PositionStepClickListener(Object owner, int position, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0: {
         ValuePair pair = (ValuePair)this.owner;
         // No range check is made here: position 3 gives 2, and position 0 gives -1, which is
         // passed on unchanged.
         int previous = this.position - 1;
         ((CarouselView)((CarouselController)pair.second).view).setCurrentPosition(previous);
         return;
      }
      case 1: {
         ValuePair pair = (ValuePair)this.owner;
         // Position 3 gives 4, with no upper bound checked.
         int next = this.position + 1;
         ((CarouselView)((CarouselController)pair.second).view).setCurrentPosition(next);
         return;
      }
      default:
         ((com.my.target.g_2.a_2)this.owner).a(this.position, view);
         return;
      }
   }
}
