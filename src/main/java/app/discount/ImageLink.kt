/*
 * Pairs an image URL with an optional label; holds data only.
 */
package app.discount

class ImageLink(
    val imageUrl: String,
    val label: String?,
)
