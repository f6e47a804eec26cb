package serialization;

import codec.KSerializerType;

/**
 * Holds a single serializer that is fixed at construction.
 */
public final class SerializerHolder {
  public final KSerializerType serializer;

  public SerializerHolder(KSerializerType kSerializerType) {
    this.serializer = kSerializerType;
  }
}
