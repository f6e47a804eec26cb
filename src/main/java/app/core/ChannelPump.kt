package app.core

import io.ktor.utils.io.m
import io.ktor.utils.io.q
import io.ktor.utils.io.r0_2
import io.ktor.utils.io.u0_2
import pumping.PumpCache

class ChannelPump(
    private val cache: PumpCache,
    private val channel: r0_2,
) : suspend (u0_2) -> Unit {

    override suspend fun invoke(scope: u0_2) {
        q(channel, cache, scope.b, 8193L).d(true)

        (scope.b as m).h()
    }
}
