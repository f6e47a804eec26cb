@file:JvmName("ComposeValues")

package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.TextFieldValue

// Compose values for the Java lambdas: Java cannot call the mangled members of the value class
// Offset nor the constructors of TextFieldValue that take a TextRange.

/** The packed form of a boxed Offset: x's float bits in the high 32 bits, y's in the low 32. */
fun packedOffset(offset: Any?): Long {
    offset as Offset
    return (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)
}

/** The boxed Offset of a packed value (see packedOffset). */
fun boxOffset(packed: Long): Any =
    Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

/** The packed sum of two boxed Offsets. */
fun plusOffsets(first: Any?, second: Any?): Long = packedOffset((first as Offset) + (second as Offset))

/** Empty text with the cursor at 0. */
fun emptyTextFieldValue(): TextFieldValue = TextFieldValue("")
