/*
 * Abstract cursor holding an integer position and a current item; subclasses store the position
 * and define what `current()` returns.
 */
package serialization;

public abstract class IndexCursor {
  /**
   * Advances by exactly one through the subclass's own getter and setter, so any bounds checking
   * is up to `setPosition`.
   */
  public static final void increment(IndexCursor cursor) {
    cursor.setPosition(cursor.getPosition() + 1);
  }

  public abstract Object current();

  public abstract int getPosition();

  public abstract void setPosition(int i);
}
