/*
 * Answers a no-argument call from one captured list, according to kind: a new
 * RubricGroupsViewModel built over it, its size, or the list itself.
 */
package app.screens;

import java.util.List;

import app.ui3.RubricGroupsViewModel;

/**
 * The default returns the same list reference, not a copy.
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
         // The size is read on each call, so changes made to the list after construction show up.
         return this.items.size();
      default:
         return this.items;
      }
   }
}
