/*
 * Transforms a resource holder. Kind 0 passes it through unchanged. Any other kind reaches the
 * frame source's decoder data buffer and returns its contents as a byte array in a new holder.
 */
package app.resource;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import options.LoadOptions;

import holder.ResourceHolder;

import wrapper.BytesHolder;

import buffers.ArraySlice;
import buffers.BufferUtils;

import frames.FrameSource;

public final class BufferTransformer implements ResourceTransformer {
  /**
   * Shared pass-through instance with kind 0.
   */
  public static final BufferTransformer IDENTITY = new BufferTransformer(0);
  public final int kind;

  public BufferTransformer(int i) {
    this.kind = i;
  }

  @Override
  public final ResourceHolder transform(ResourceHolder resource, LoadOptions options) {
    switch (this.kind) {
      case 0:
        return resource;
      default:
        // Requires resource.get() to be a FrameSource. The read-only view leaves the source
        // buffer's own position and limit untouched.
        ByteBuffer buffer = ((FrameSource) resource.get()).state.loader.decoder.data.asReadOnlyBuffer();
        AtomicReference atomicReference = BufferUtils.SHARED_REFERENCE;
        ArraySlice slice = null;
        if (!(buffer.isReadOnly() || !buffer.hasArray())) {
          byte[] array = buffer.array();
          int arrayOffset = buffer.arrayOffset();
          int limit = buffer.limit();
          slice = new ArraySlice(array, arrayOffset, limit);
        }
        byte[] bytes = (slice == null || slice.offset != 0 || slice.limit != slice.data.length) ? null : buffer.array();
        if (bytes == null) {
          // The copy always starts at index 0 and runs to the limit, whatever the current
          // position. For a limit of 10 it yields a 10-byte array.
          ByteBuffer asReadOnlyBuffer = buffer.asReadOnlyBuffer();
          bytes = new byte[asReadOnlyBuffer.limit()];
          asReadOnlyBuffer.position(0);
          asReadOnlyBuffer.get(bytes);
        }
        return new BytesHolder(bytes);
    }
  }
}
