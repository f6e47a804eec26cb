/*
 * Singleton time source that stamps marks with nanoseconds elapsed since `MonotonicTime` was
 * initialised.
 */
package time;

public final class SystemTimeSource implements TimeSource {

  public static final SystemTimeSource INSTANCE = new SystemTimeSource();

  /**
   * Each mark stores the elapsed count at the moment of the call; two marks can be compared by
   * their stored values.
   */
  @Override
  public final TimeMark markNow() {
    return new TimeMark(MonotonicTime.elapsedNanos());
  }

  @Override
  public final String toString() {
    int i = MonotonicTime.ZERO;
    return "TimeSource(System.nanoTime())";
  }
}
