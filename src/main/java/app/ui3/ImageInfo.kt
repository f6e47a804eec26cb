/*
 * Image url, priority and description; plain class, so equality is identity.
 */
package app.ui3

class ImageInfo(
    val imageUrl: String,
    val priority: Int,
    val desc: String,
)
