/*
 * Gesture handler that applies a zoom factor and a pan to shared scale and offset states. It keeps
 * the scale between 1 and 4, and keeps the offset within half of how far the scaled `anchorState`
 * extent exceeds `sizeState`. Both sizes and offsets are packed as two 32-bit float bit patterns
 * in a long: x or width in the high half, y or height in the low half. The new offset and scale
 * are written back together on each call.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function4;
import app.di.FileUtils;

import kotlin.Unit;

public final class DragPanUpdater implements Function4 {
  public final MutableState scaleState;
  public final MutableState offsetState;
  public final MutableState anchorState;
  public final MutableState sizeState;

  public DragPanUpdater(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
    this.scaleState = mutableState;
    this.offsetState = mutableState2;
    this.anchorState = mutableState3;
    this.sizeState = mutableState4;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
    Offset offset = (Offset) obj;
    Offset offset2 = (Offset) obj2;
    // The third argument is the zoom multiplier. The fourth must be a non-null Float, checked
    // through `getClass()`, but its value is not used.
    float f = (Float) obj3;
    ((Float) obj4).getClass();
    MutableState mutableState = this.scaleState;
    // Multiplies the stored scale by the zoom and clamps it: a scale of 3.5 zoomed by 1.5 gives
    // 5.25, stored as 4.
    float clamp = kotlin.ranges.RangesKt.coerceIn(((Number) mutableState.getValue()).floatValue() * f, 1f, 4f);
    MutableState mutableState2 = this.offsetState;
    // `j` starts as the result of `plusOffsets` on the stored offset and the pan, still unclamped.
    long j = ComposeValues.plusOffsets(mutableState2.getValue(), offset2);
    long anchorSize = ComposeValues.packedOffset(this.anchorState.getValue());
    long size = ComposeValues.packedOffset(this.sizeState.getValue());
    Offset.Companion companion = Offset.Companion;
    // Keep the panned offset within the overflow of the scaled content.
    // Offset.Zero packs to 0.
    if (anchorSize != 0L && size != 0L) {
      // The high and low halves hold raw float bits, so they are decoded with `intBitsToFloat`,
      // not by numeric conversion.
      float width = Float.intBitsToFloat((int) (anchorSize >> 32)) * clamp;
      float height = Float.intBitsToFloat((int) (anchorSize & 4294967295L)) * clamp;
      // The limit is half the overflow. With a width of 200 at scale 2 (400) against a `sizeState`
      // width of 300, max is 50 and x is kept within -50..50. When the scaled extent is not
      // larger, max is 0 and x is pinned to 0.
      float max = Math.max(0.0f, (width - Float.intBitsToFloat((int) (size >> 32))) / 2f);
      float max2 = Math.max(0.0f, (height - Float.intBitsToFloat((int) (size & 4294967295L))) / 2f);
      // Each axis is clamped on its own, so hitting the horizontal limit does not affect vertical
      // movement.
      float clampedX = kotlin.ranges.RangesKt.coerceIn(Float.intBitsToFloat((int) (j >> 32)), -max, max);
      float clampedY = kotlin.ranges.RangesKt.coerceIn(Float.intBitsToFloat((int) (j & 4294967295L)), -max2, max2);
      // Masking the low half with 0xFFFFFFFF stops a negative y bit pattern from sign-extending
      // over the x bits in the high half.
      j = (long) Float.floatToRawIntBits(clampedX) << 32
          | Float.floatToRawIntBits(clampedY) & 4294967295L;
    }
    // The offset is bounded using the new scale, so both states must be written in the same call
    // to stay consistent.
    mutableState2.setValue(ComposeValues.boxOffset(j));
    mutableState.setValue(Float.valueOf(clamp));
    return Unit.INSTANCE;
  }
}
