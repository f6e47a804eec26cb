package app.ui3

import app.adblock.db.BasketDiscount
import com.afollestad.materialdialogs.MaterialDialog as Dismissable
import app.discount.Rubric3Ui

/** Several single-argument lambda bodies sharing one class; [selector] picks the body to run. */
class LambdaDispatcher(
    @JvmField val selector: Int,
) : (Any?) -> Any? {
    /**
     * Every branch casts p1 without checking, so a mismatched argument throws ClassCastException.
     * A selector outside 0..9 and 18 returns 1000L instead of failing.
     */
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            // Needs sortList to have at least two entries, or indexing throws.
            0 -> (p1 as BasketDiscount).sortList[1] as Comparable<*>
            // Needs sortList to have at least three entries, or indexing throws.
            1 -> (p1 as BasketDiscount).sortList[2] as Comparable<*>
            // Reads only the first list element, so an empty list throws.
            2 -> ((p1 as List<*>)[0] as Rubric3Ui).rubric1Sort
            3 -> ((p1 as List<*>)[0] as Rubric3Ui).rubric2Sort
            4 -> (p1 as Char) == '-'
            5 -> (p1 as Char) == '-'
            6 -> {
                val c = p1 as Char
                // Accepts the letter T in either case.
                c == 'T' || c == 't'
            }

            7 -> (p1 as Char) == ':'
            8 -> (p1 as Char) == ':'
            9 -> {
                val c = p1 as Char
                '0' <= c && c < ':'
            }

            18 -> {
                val dialog = p1 as Dismissable
                // Returns Unit, so callers receive no result from the dismissal.
                dialog.dismiss()
                Unit
            }

            else -> 1000L
        }
    }
}
