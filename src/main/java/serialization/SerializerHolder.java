/*
 * Wraps a single serializer in a final field set once at construction.
 */
package serialization;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
  public final KSerializer serializer;

  public SerializerHolder(KSerializer kSerializerType) {
    this.serializer = kSerializerType;
  }
}
