/*
 * Two-argument callback taking a `Composer` and an Integer. It calls one of three composables with
 * the stored `content` lambda and a flags value derived from `changed`. Kind 0 selects
 * `CompaniesSectionShared`, kind 1 `MenuFs`, and any other kind `basketShared`.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.basket.ui.BasketSharedKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.invite.MenuFsKt;

import kotlin.Unit;

public final class ComposableWrapper implements Function2 {
  public final int kind;
  public final Function1 content;
  public final int changed;

  /**
   * Argument order is (changed, kind, content), so `kind` is the second integer, not the first.
   */
  public ComposableWrapper(int i, int i2, Function1 oneArgFunction) {
    this.kind = i2;
    this.content = oneArgFunction;
    this.changed = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int kind = this.kind;
    Composer composer = (Composer) obj;
    Integer num = (Integer) obj2;
    int coerceAtLeast;
    switch (kind) {
      case 0:
        // Reading the Integer unboxes it, so a null second argument throws before any composable
        // runs; its value is otherwise ignored.
        num.intValue();
        // Sets the lowest bit of `changed` before the flags are updated. For example, a `changed`
        // of 6 becomes 7 before being passed to `updateChangedFlags`.
        coerceAtLeast = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CompaniesSectionSharedKt.CompaniesSectionShared(this.content, composer, coerceAtLeast);
        break;
      case 1:
        num.intValue();
        coerceAtLeast = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MenuFsKt.MenuFs(this.content, composer, coerceAtLeast);
        break;
      default:
        num.intValue();
        coerceAtLeast = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BasketSharedKt.basketShared(this.content, composer, coerceAtLeast);
        break;
    }
    return Unit.INSTANCE;
  }
}
