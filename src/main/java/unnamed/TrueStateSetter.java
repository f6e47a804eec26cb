/*
 * No-argument callback that sets its `MutableState` to true for every kind and returns `Unit`.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import app.basket.ui.BasketSharedKt;
import kotlin.jvm.functions.Function0;
import ui.PartialRoundedShape;

import kotlin.Unit;

public final class TrueStateSetter implements Function0 {
  public final int kind;
  public final MutableState state;

  public TrueStateSetter(int i, MutableState mutableState) {
    this.kind = i;
    this.state = mutableState;
  }

  @Override
  public final Object invoke() {
    int i = this.kind;
    Unit unit = Unit.INSTANCE;
    MutableState mutableState = this.state;
    switch (i) {
      case 0:
        // Kind 0 first reads `paddingSmall`, which initialises that class if needed; the value is
        // not used, and the result is the same true as the default branch.
        PartialRoundedShape partialRoundedShape = CompaniesSectionSharedKt.paddingSmall;
        mutableState.setValue(Boolean.TRUE);
        return unit;
      default:
        mutableState.setValue(Boolean.TRUE);
        return unit;
    }
  }
}
