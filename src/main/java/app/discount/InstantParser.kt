package app.discount

/**
 * A custom banner: [message] is the image URL and [input] the link it opens.
 */
class InstantParser(
    val message: String,
    val input: String?,
    kind: Int,
) {
}
