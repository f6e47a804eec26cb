/*
 * Base for serializers of collections that write a size-prefixed composite and read elements back
 * one index at a time. `serialize` asks the subclass for a size and an iterator, opens a
 * collection on the encoder, writes one element per index with `elementSerializer`, then closes
 * the structure. On the decoding side, `decodeElements` walks a known index range and
 * `decodeElement` decodes each entry and hands it to the subclass through `setElement`. The frame
 * object threaded through the decode calls is the subclass's own builder.
 */
package serialization;

import java.util.Iterator;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.KSerializer;
import descriptors.SerialDescriptor;
import encoding.CompositeEncoder;
import encoding.Decoder;
import encoding.Encoder;

public abstract class CollectionSerializer extends IndexedSerializer {

  /**
   * Used for every element in both directions, so all elements of the collection share one
   * serializer.
   */
  public final KSerializer elementSerializer;

  public CollectionSerializer(KSerializer kSerializerType) {
    this.elementSerializer = kSerializerType;
  }

  /**
   * Decodes `count` consecutive elements starting at `startIndex`; with startIndex 3 and count 2
   * it decodes indices 3 and 4. A negative count means the size was not known up front, which this
   * bulk path cannot handle, so it throws.
   */
  @Override
  public final void decodeElements(Decoder decoder, Object frame, int startIndex, int count) {
    if (count < 0) {
      throw new IllegalArgumentException("Size must be known in advance when using READ_ALL");
    }
    for (int i2 = 0; i2 < count; i2++) {
      decodeElement(decoder, startIndex + i2, frame);
    }
  }

  /**
   * Passes null as the previous value, so each element is decoded fresh rather than merged into an
   * existing one, then stores it at the same index in the frame.
   */
  @Override
  public void decodeElement(Decoder decoder, int index, Object frame) {
    setElement(
        index,
        frame,
        decoder.decodeSerializableElement(
            getDescriptor(), index, (DeserializationStrategy) elementSerializer, null));
  }

  /**
   * Subclasses decide how a decoded value is placed into the frame at the given index.
   */
  public abstract void setElement(int index, Object frame, Object value);

  @Override
  public void serialize(Encoder encoder, Object obj) {
    int size = collectionSize(obj);
    SerialDescriptor descriptor = getDescriptor();
    // The size is announced before any element is written, so it must match the number of elements
    // the loop below emits.
    CompositeEncoder beginCollection = encoder.beginCollection(descriptor, size);
    Iterator iterator = collectionIterator(obj);
    // Runs exactly `size` times and calls `next()` once per index, so the iterator must yield at
    // least `size` elements. Extra elements are silently not written.
    for (int i = 0; i < size; i++) {
      beginCollection.encodeSerializableElement(
          getDescriptor(),
          i,
          (SerializationStrategy) elementSerializer,
          iterator.next());
    }
    // Closes the composite opened by `beginCollection` with the same descriptor; leaving it out
    // would leave the encoder inside the collection.
    beginCollection.endStructure(descriptor);
  }
}
