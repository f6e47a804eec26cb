/*
 * One-argument callback that reads the list element at the given numeric index and returns null.
 * All kinds behave the same way.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListGetLambda implements Function1 {
  public final int kind;
  public final List items;

  public ListGetLambda(List list, int i) {
    this.kind = i;
    this.items = list;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        // Any Number is accepted and truncated by `intValue()`, so 2.9 reads index 2. An index
        // outside the list makes `get` throw.
        this.items.get(((Number) obj).intValue());
        return null;
      case 1:
        this.items.get(((Number) obj).intValue());
        return null;
      case 2:
        this.items.get(((Number) obj).intValue());
        return null;
      case 3:
        this.items.get(((Number) obj).intValue());
        return null;
      case 4:
        this.items.get(((Number) obj).intValue());
        return null;
      case 5:
        this.items.get(((Number) obj).intValue());
        return null;
      case 6:
        this.items.get(((Number) obj).intValue());
        return null;
      default:
        this.items.get(((Number) obj).intValue());
        return null;
    }
  }
}
