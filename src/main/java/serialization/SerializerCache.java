/*
 * Holds a concurrent map so several threads can read and fill cached entries without an external
 * lock.
 */
package serialization;

import java.util.concurrent.ConcurrentHashMap;

public final class SerializerCache {
  public final ConcurrentHashMap<Object, Object> cache = new ConcurrentHashMap<>();
}
