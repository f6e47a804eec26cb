package app.ui3

import com.dormedor.skorolek.controllers.CardScannerActivity
import app.adblock.db.BasketDiscount
import com.afollestad.materialdialogs.MaterialDialog as Dismissable
import app.discount.Rubric3Ui
import app.resources.LazyResourceFactory

/** Several single-argument lambda bodies sharing one class; [selector] picks the body to run. */
class LambdaDispatcher(
    @JvmField val selector: Int,
) : (Any?) -> Any? {
    /**
     * Every branch casts p1 without checking, so a mismatched argument throws ClassCastException.
     * A selector outside 0..18 returns 1000L instead of failing.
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

            10 -> {
                val plugin = p1 as ug.b
                val config = plugin.b as vg.b
                val converters = config.b_4
                val ignoredTypes = config.a
                plugin.a(ug.g_2.e_3, vg.d_2(converters, ignoredTypes, plugin, null))
                plugin.a(ug.g_2.f, vg.e(converters, ignoredTypes, plugin, null))
                Unit
            }

            11 -> (p1 as vg.a_2).a.toString()
            12 -> {
                val builder = p1 as sj.a_2
                builder.a("JsonPrimitive", vj.r(LazyResourceFactory(7)))
                builder.a("JsonNull", vj.r(LazyResourceFactory(8)))
                builder.a("JsonLiteral", vj.r(LazyResourceFactory(9)))
                builder.a("JsonObject", vj.r(LazyResourceFactory(10)))
                builder.a("JsonArray", vj.r(LazyResourceFactory(11)))
                Unit
            }

            13 -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as vj.o
                val builder = StringBuilder()
                wj.m0_2.a(builder, key)
                // The key is written by wj.m0_2.a, then ':', then the value's toString().
                builder.append(':').append(value).toString()
            }

            14 -> {
                val element = p1 as zh.f_2
                // Returns null when the element is not a wi.x, rather than throwing.
                element as? wi.x
            }

            15 -> {
                (p1 as ng.f_2).a(vg.h.d, LambdaDispatcher(16))
                Unit
            }

            16 -> {
                val config = p1 as vg.b
                val json = com.bumptech.glide.d_2.a(LambdaDispatcher(17))
                jh.c.a
                val contentType = dh.c.a
                val converter = ih.j_2(json)
                val matcher: dh.g_2 = if (contentType.c(contentType)) vg.j_2.b else q1.g_2(contentType, 12)
                config.b_4.add(vg.a_2(converter, contentType, matcher))
                Unit
            }

            17 -> {
                val builder = p1 as vj.j_2
                builder.c = true
                builder.d = true
                builder.e = true
                builder.b = true
                Unit
            }

            18 -> {
                val dialog = p1 as Dismissable
                CardScannerActivity.REQUEST_PERMISSION_CODE
                // Returns Unit, so callers receive no result from the dismissal.
                dialog.dismiss()
                Unit
            }

            else -> 1000L
        }
    }
}
