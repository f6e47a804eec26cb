/*
 * Contract for values that can be converted to a `java.time.Instant`.
 */
package time;

import java.time.Instant;

public interface InstantConvertible {
  public Instant toInstant();
}
