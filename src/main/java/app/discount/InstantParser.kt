package app.discount

class InstantParser(
    val message: String,
    val input: String?,
    kind: Int,
) : ui.h {
    /**
     * Never returns. Every call throws, with the input quoted in the message.
     */
    override fun toInstant(): ui.e {
        throw dh.x(
            "$message when parsing an Instant from \"${ui.g_2.s(64, input)}\"",
            5,
        )
    }
}
