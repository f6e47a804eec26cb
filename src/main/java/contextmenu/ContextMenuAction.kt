/*
 * A five-argument function object that builds a BasketCustomRow from its arguments, whatever its
 * kind is.
 */
package contextmenu

import android.content.Context
import android.content.pm.ResolveInfo
import androidx.compose.ui.text.TextRange
import app.basket.BasketCustomRow

class ContextMenuAction(val kind: Int) : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        when (kind) {
            else -> {
                val first = p1 as Int
                val second = p2 as Int
                // The row takes p1, p2 and p3, then p5 as a String, then p4, so the last two
                // arguments swap places. An argument of the wrong type throws a
                // ClassCastException.
                return BasketCustomRow(
                    first,
                    second,
                    p3 as Int,
                    p5 as String,
                    p4 as Int,
                )
            }
        }
    }
}
