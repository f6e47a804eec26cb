/*
 * Holds a soft reference in a volatile field, so a value written by one thread is seen by others,
 * and the garbage collector may clear the referent under memory pressure.
 */
package serialization;

import java.lang.ref.SoftReference;

public final class SoftReferenceHolder {

  /**
   * Callers must handle both a null field and a reference whose referent has been cleared.
   */
  public volatile SoftReference ref;
}
