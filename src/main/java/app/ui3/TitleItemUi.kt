/*
 * Feed title row whose section name is built from its text.
 */
package app.ui3

data class TitleItemUi(
    val text: String,
) : FeedSectionNamed("TitleItemUi $text")
