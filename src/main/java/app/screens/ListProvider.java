package app.screens;

import java.util.List;

import app.ui3.RubricGroupsViewModel;

/**
 * Kinds 2 and 3 read the first element and throw on an empty list. The default returns the same
 * list reference, not a copy.
 */
public final class ListProvider implements kotlin.jvm.functions.Function0 {
   public final List items;
   public final int kind;

   public ListProvider(List items, int kind) {
      this.kind = kind;
      this.items = items;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return new RubricGroupsViewModel(this.items);
      case 1:
         // The size is returned boxed as an Integer.
         return this.items.size();
      case 2:
         return ((ri.s_2)this.items.get(0)).c();
      case 3:
         return ((ri.s_2)this.items.get(0)).c();
      default:
         return this.items;
      }
   }
}
