/*
 * Probes once, when the class is initialised, whether `java.lang.ClassValue` can be loaded, and
 * exposes the answer as the constant `AVAILABLE`.
 */
package serialization;

public abstract class ClassValueSupport {
  static {
    boolean useClassValue = false;
    // Catching Throwable rather than only ClassNotFoundException means any failure during the
    // lookup leaves the flag false instead of failing class initialisation.
    try {
      Class.forName("java.lang.ClassValue");
      useClassValue = true;
    } catch (Throwable ignored) {
    }
    AVAILABLE = useClassValue;
  }

  public static final boolean AVAILABLE;
}
