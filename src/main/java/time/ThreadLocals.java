package time;

/**
 * The static block runs once, when this class is first initialized.
 */
public abstract class ThreadLocals {
  static {
    // Creates four thread-local slots; the array itself is not kept.
    ThreadLocal<Object>[] threadLocalArr = new ThreadLocal[4];
    int i = 0;
    do {
      threadLocalArr[i] = new ThreadLocal();
      i += 1;
    } while (i < 4);
  }

  public static final int ZERO = 0;
}
