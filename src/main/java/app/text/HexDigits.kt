/*
 * Holds hex digit lookup tables, a case-insensitive hash over part of a character sequence, and a
 * helper that reports a bad digit as a NumberFormatException.
 */
package app.text

import androidx.compose.ui.text.c
import androidx.compose.ui.text.d_2
import app.http2.KnownValues
import wh.q

/**
 * Starting value of hashIgnoreCase, so an empty range hashes to 0.
 */
@JvmField
val DEFAULT_SEED = 0

private val knownValuesTable = q.f(KnownValues.all, d_2(19), c(28))

// Bytes 0..255 to long values, bad bytes are -1
private val hexBytesToLong = (0..255).map { code ->
    when (code) {
        in 48..57 -> code - '0'.code
        in 97..102 -> code - 'a'.code + 10
        in 65..70 -> code - 'A'.code + 10
        else -> -1
    }.toLong()
}.toLongArray()

// Long values 0..15 to byte bytes
private val longToHexBytes = (0..15).map { value ->
    (if (value < 10) value + '0'.code else (value - 10) + 'a'.code).toByte()
}.toByteArray()

/**
 * Folds each char to lowercase and then mixes it in as 31 * hash + code over start until end; for
 * example, "Ab" gives 31 * 97 + 98 = 3105, the same as "aB".
 */
fun CharSequence.hashIgnoreCase(start: Int, end: Int): Int {
    var result = DEFAULT_SEED
    for (index in start until end) {
        var code = this[index].code
        // Only ASCII A to Z are folded; all other chars, including non-ASCII capitals, are hashed
        // as they are.
        if (code in 65..90) {
            code += 32
        }
        result = 31 * result + code
    }
    return result
}

/**
 * Always throws; the message shows the whole text, the char at index, and the index.
 */
fun throwInvalidDigit(text: CharArraySequence, index: Int): Nothing {
    throw NumberFormatException("Invalid number: $text, wrong digit: ${text[index]} at position $index")
}
