/*
 * Gives monotonic elapsed time measured from a fixed starting point taken when this class is
 * initialised.
 */
package time;

public abstract class MonotonicTime implements TimeSource {
  /**
   * Captured once at class initialisation, so every elapsed value shares this origin.
   */
  public static final long startNanos = System.nanoTime();

  /**
   * The raw value of `System.nanoTime()` has an arbitrary origin, so only this difference is
   * meaningful. A mark taken 5 ms after initialisation reads about 5,000,000.
   */
  public static long elapsedNanos() {
    return System.nanoTime() - startNanos;
  }

  public static final int ZERO = 0;
}
