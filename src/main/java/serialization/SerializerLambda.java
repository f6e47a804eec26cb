/*
 * Deferred producer whose `kind` picks one of three values built from the owning
 * `SerializableClass`. Kind 0 yields the generated serializer's child serializers, kind 1 the
 * descriptor for its type parameters, and every other kind builds the class descriptor from the
 * owner's `elementsHolder`. Each call reads the owner's fields at that moment.
 */
package serialization;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import descriptors.SerialDescriptor;
import kotlin.jvm.functions.Function0;

public final class SerializerLambda implements Function0 {
  public final int kind;
  public final SerializableClass owner;

  public SerializerLambda(SerializableClass serializableClass, int i) {
    this.kind = i;
    this.owner = serializableClass;
  }

  @Override
  public final Object invoke() {
    // Only 0 and 1 are distinguished; any other value, including negatives, takes the
    // descriptor-building branch.
    switch (this.kind) {
      case 0:
        SerializableClass serializableClass = this.owner;
        GeneratedSerializer generatedSerializer = serializableClass.generatedSerializer;
        KSerializer[] childSerializers;
        // Falls back to the shared empty array both when there is no generated serializer and when
        // it returns null, so callers never receive null.
        if (generatedSerializer != null && (childSerializers = generatedSerializer.childSerializers()) != null) {
          return childSerializers;
        }
        return SerializerKt.EMPTY_SERIALIZERS;
      case 1:
        SerializableClass serializableClass2 = this.owner;
        GeneratedSerializer generatedSerializer2 = serializableClass2.generatedSerializer;
        KSerializer[] typeParametersSerializers;
        ArrayList arrayList;
        // Each type-parameter serializer is replaced by its descriptor, in order. With two
        // parameter serializers, the list holds their two descriptors.
        if (generatedSerializer2 != null && (typeParametersSerializers = generatedSerializer2.typeParametersSerializers()) != null) {
          arrayList = new ArrayList(typeParametersSerializers.length);
          for (KSerializer kSerializerType : typeParametersSerializers) {
            arrayList.add(kSerializerType.getDescriptor());
          }
        } else {
          // A null list, rather than an empty one, is passed on when no generated serializer or
          // array exists; `typeParametersDescriptor` receives that distinction.
          arrayList = null;
        }
        return SerializerKt.typeParametersDescriptor(arrayList);
      default:
        SerializableClass serializableClass3 = this.owner;
        // Casting to Lazy and reading `getValue()` forces the holder's computation on first use.
        // The result must be a `SerialDescriptor[]`, or the cast fails.
        Lazy elementsHolder = (Lazy) serializableClass3.elementsHolder;
        SerialDescriptor[] typeParameters = (SerialDescriptor[]) elementsHolder.getValue();
        return SerializerKt.createDescriptor(serializableClass3, typeParameters);
    }
  }
}
