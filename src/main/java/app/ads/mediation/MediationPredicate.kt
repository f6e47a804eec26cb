/*
 * Puts several mediation filters behind one java.util.function.Predicate, so callers hold a single
 * type and pick the filter by an integer kind fixed at construction. test casts the stored target
 * to the type that filter expects and hands it the argument.
 */
package app.ads.mediation

import com.yandex.mobile.ads.mediation.ironsource.e
import com.yandex.mobile.ads.mediation.ironsource.e1_2
import com.yandex.mobile.ads.mediation.ironsource.f1_2
import com.yandex.mobile.ads.mediation.ironsource.f_2
import com.yandex.mobile.ads.mediation.ironsource.q
import com.yandex.mobile.ads.mediation.ironsource.s_2
import com.yandex.mobile.ads.mediation.maticoo.h
import com.yandex.mobile.ads.mediation.maticoo.i
import com.yandex.mobile.ads.mediation.maticoo.j0_2
import com.yandex.mobile.ads.mediation.maticoo.k0_2
import java.util.function.Predicate

// Delegates the test to one of several mediation filters, chosen by kind.
class MediationPredicate constructor(
    private val target: Any,
    private val kind: Int
) : Predicate<Any?> {

    override fun test(t: Any?): Boolean {
        // Kinds 0 to 3 each pick their own filter; any other value, negative ones included, falls
        // to the last branch.
        return when (kind) {
            0 -> f_2.a(target as e, t)
            1 -> f1_2.a(target as e1_2, t)
            2 -> s_2.a(target as q, t)
            3 -> i.a(target as h, t)
            else -> k0_2.a(target as j0_2, t)
        }
    }
}
