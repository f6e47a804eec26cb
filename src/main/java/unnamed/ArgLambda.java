/*
 * One-argument callback whose `kind` picks the action. Kinds 0 and 1 ask `CardsViewModel` to
 * update the card at `value` when the argument is true. Kind 2 stores `value` into a
 * `MutableState` when given an `Offset`. Every branch returns `Unit`.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import app.ui3.CardsViewModel;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ArgLambda implements Function1 {
  public final int kind;
  public final int value;
  public final Object target;

  /**
   * Arguments are (viewModel, value, kind). Kind must be 0 or 1 here, because any other kind casts
   * `target` to `MutableState`.
   */
  public ArgLambda(CardsViewModel cardsViewModel, int i, int i2) {
    this.kind = i2;
    this.target = cardsViewModel;
    this.value = i;
  }

  /**
   * Always creates kind 2, pairing the stored integer with the state it will be written into.
   */
  public ArgLambda(int i, MutableState mutableState) {
    this.kind = 2;
    this.value = i;
    this.target = mutableState;
  }

  @Override
  public final Object invoke(Object obj) {
    int i = this.kind;
    Unit unit = Unit.INSTANCE;
    switch (i) {
      case 0:
        // The argument must be a Boolean; a false value does nothing, but a null one fails when it
        // is unboxed.
        if (((Boolean) obj).booleanValue()) {
          ((CardsViewModel) this.target).updateCardAt(this.value);
        }
        return unit;
      case 1:
        if (((Boolean) obj).booleanValue()) {
          ((CardsViewModel) this.target).updateCardAt(this.value);
        }
        return unit;
      default:
        // Throws if the offset is null; the offset's value is otherwise not used, and only `value`
        // is written, boxed as an Integer.
        java.util.Objects.requireNonNull((Offset) obj);
        ((MutableState) this.target).setValue(Integer.valueOf(this.value));
        return unit;
    }
  }
}
