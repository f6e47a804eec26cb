package unnamed;

import functions.ClickAction;
import functions.OneArgFunction;
import lansatec.CollapseSection;
import lansatec.ExpandSection;

import base.Unit;

public final class CallbackInvoker implements ClickAction {
  public final int kind;
  public final OneArgFunction callback;

  public CallbackInvoker(OneArgFunction oneArgFunction, int i) {
    this.kind = i;
    this.callback = oneArgFunction;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      // Kind 0 sends the expand singleton; every other kind sends the collapse singleton.
      case 0:
        this.callback.invoke(ExpandSection.INSTANCE);
        return Unit.INSTANCE;
      default:
        this.callback.invoke(CollapseSection.INSTANCE);
        return Unit.INSTANCE;
    }
  }
}
