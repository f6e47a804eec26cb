/*
 * Serializer contract that also reports the serializers of its child elements and, by default, an
 * empty set of type-parameter serializers.
 */
package serialization;

import kotlinx.serialization.KSerializer;

public interface GeneratedSerializer extends KSerializer {
  KSerializer[] childSerializers();

  /**
   * Returns the shared empty array unless overridden; `SerializerLambda` turns these serializers
   * into descriptors.
   */
  default KSerializer[] typeParametersSerializers() {
    return SerializerKt.EMPTY_SERIALIZERS;
  }
}
