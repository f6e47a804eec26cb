/*
 * No-argument callback that calls a stored one-argument function with a section action and returns
 * `Unit`. Kind 0 passes `ExpandSection.INSTANCE`; any other kind passes
 * `CollapseSection.INSTANCE`.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import lansatec.CollapseSection;
import lansatec.ExpandSection;

import kotlin.Unit;

public final class CallbackInvoker implements Function0 {
  public final int kind;
  public final Function1 callback;

  public CallbackInvoker(Function1 oneArgFunction, int i) {
    this.kind = i;
    this.callback = oneArgFunction;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        this.callback.invoke(ExpandSection.INSTANCE);
        return Unit.INSTANCE;
      // Any value other than 0, including negatives, collapses.
      default:
        this.callback.invoke(CollapseSection.INSTANCE);
        return Unit.INSTANCE;
    }
  }
}
