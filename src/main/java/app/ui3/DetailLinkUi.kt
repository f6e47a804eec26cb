/*
 * Plain value holding a link's display text and url, compared by value.
 */
package app.ui3

data class DetailLinkUi(
    val text: String,
    val url: String,
)
