package app.core

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.readUntil
import kotlinx.io.bytestring.ByteString

/**
 * A writer block that copies [channel] into the writer's channel up to the first [boundary] (at most
 * 8193 bytes; a missing boundary is not an error), then flushes and closes the writer's channel.
 */
class ChannelPump(
    private val boundary: ByteString,
    private val channel: ByteReadChannel,
) : suspend (WriterScope) -> Unit {

    override suspend fun invoke(scope: WriterScope) {
        channel.readUntil(boundary, scope.channel, 8193L, ignoreMissing = true)

        scope.channel.flushAndClose()
    }
}
