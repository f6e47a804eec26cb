/*
 * Builds a BasketDiscountRow from sixteen untyped column values by implementing the
 * sixteen-argument function type, so it can be passed wherever such a row-building callback is
 * taken. Each argument is cast to the type of the constructor parameter at the same position, in
 * declaration order.
 */
package app.basket

import kotlin.jvm.functions.Function16

internal class BasketDiscountFactory(
    val opcode: Int,
) : Function16<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, BasketDiscountRow> {

    override operator fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
        p6: Any?,
        p7: Any?,
        p8: Any?,
        p9: Any?,
        p10: Any?,
        p11: Any?,
        p12: Any?,
        p13: Any?,
        p14: Any?,
        p15: Any?,
        p16: Any?,
    ): BasketDiscountRow {
        // A value of the wrong type throws ClassCastException before any row exists. Only p8 and
        // p16 accept null, and a null anywhere else fails its non-null cast.
        return when (opcode) {
            0 -> BasketDiscountRow(
                p1 as Int,
                p2 as Int,
                p3 as String,
                p4 as String,
                p5 as Int,
                p6 as Int,
                p7 as Int,
                p8 as String?,
                p9 as Int,
                p10 as Int,
                p11 as Int,
                p12 as Int,
                p13 as String,
                p14 as String,
                p15 as String,
                p16 as String?
            )
            else -> BasketDiscountRow(
                p1 as Int,
                p2 as Int,
                p3 as String,
                p4 as String,
                p5 as Int,
                p6 as Int,
                p7 as Int,
                p8 as String?,
                p9 as Int,
                p10 as Int,
                p11 as Int,
                p12 as Int,
                p13 as String,
                p14 as String,
                p15 as String,
                p16 as String?
            )
        }
    }
}
