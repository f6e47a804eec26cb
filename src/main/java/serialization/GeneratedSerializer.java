package serialization;

import codec.KSerializerType;

public interface GeneratedSerializer extends KSerializerType {
  KSerializerType[] childSerializers();

  /**
   * By default no type-parameter serializers are reported; the shared empty array is returned.
   */
  default KSerializerType[] typeParametersSerializers() {
    return SerializerKt.EMPTY_SERIALIZERS;
  }
}
