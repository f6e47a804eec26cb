/*
 * Contract for anything that can produce a `TimeMark` for the current instant.
 */
package time;

public interface TimeSource {
  TimeMark markNow();
}
