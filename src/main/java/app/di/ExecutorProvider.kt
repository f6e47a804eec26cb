/*
 * Resolves an Executor from the container w, picking one of four qualifier classes by index. The
 * companion exposes ready instances for indexes 0 to 3.
 */
package app.di

import c6.f_2
import c6.u
import c6.w
import wi.e0_2
import java.util.concurrent.Executor

class ExecutorProvider(@JvmField val qualifierIndex: Int) : f_2 {
    // Looks up the executor registered under the qualifier selected by the index.
    override fun b(container: w): Any {
        // Index 3 and every value outside 0 to 2 take the else branch. For example,
        // ExecutorProvider(7) resolves the same executor as FOURTH.
        return when (qualifierIndex) {
            0 -> e0_2.q(container.b(u(b6.a_2::class.java, Executor::class.java)))
            1 -> e0_2.q(container.b(u(b6.c::class.java, Executor::class.java)))
            2 -> e0_2.q(container.b(u(b6.b::class.java, Executor::class.java)))
            else -> e0_2.q(container.b(u(b6.d_2::class.java, Executor::class.java)))
        }
    }

    companion object {
        @JvmField
        val FIRST = ExecutorProvider(0)

        @JvmField
        val SECOND = ExecutorProvider(1)

        @JvmField
        val THIRD = ExecutorProvider(2)

        @JvmField
        val FOURTH = ExecutorProvider(3)
    }
}
