/*
 * Contract for a source that reports the current time as an Instant.
 */
package time;

import java.time.Instant;

public interface InstantSource {
  public Instant instant();
}
