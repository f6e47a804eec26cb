package androidx.compose.ui.text

import actions.Action

import io.ktor.http.HttpMethod
import io.ktor.http.encodeURLParameter

/** One-argument lambdas merged into a single class; [b_4] selects the body that runs. */
class c(@JvmField val b_4: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        // Indexes 22 to 27 pick a body, and every other value falls through to the length of a method. A
        // wrong argument type throws ClassCastException in the cast of the chosen body.
        return when (b_4) {
            22 -> {
                val it = arg as Throwable
                // A failure is only printed and Unit is returned, so the caller carries on as if
                // the clear had finished.
                println("TokenCacheClear Token clear failed with error: $it")
                Unit
            }
            23 -> {
                val rawAction = arg as Action
                Unit
            }
            25 -> {
                val param = arg as Pair<String, Any?>
                // The name and the value go through the same encode call with the same flag. A
                // null value skips encoding and gives no value part.
                val encodedName = param.first.encodeURLParameter(true)
                val value = param.second?.let { it.toString().encodeURLParameter(true) }
                // A null value gives the bare name with no "=". For example, ("a", null) gives the
                // encoded "a", and ("a", 5) gives the encoded "a", then "=", then the encoded "5".
                if (value != null) "$encodedName=$value" else encodedName
            }
            26 -> {
                val param = arg as Pair<String, Any?>
                val label = param.first
                val value = param.second
                // This is the same shape as case 25 but without encoding, so ("k", 3) gives "k=3"
                // and ("k", null) gives "k". Any '=' or '&' in the parts is passed through as is.
                if (value != null) "$label=$value" else label
            }
            27 -> {
                val charSequence = arg as CharSequence
                // Returns a character count, not a byte count.
                charSequence.length
            }
            else -> {
                val data = arg as HttpMethod
                data.value.length
            }
        }
    }
}
