/*
 * Interface for types that expose a set of elements through `elements()`.
 */
package serialization;

import java.util.Set;

public interface ElementProvider {

  public Set elements();
}
