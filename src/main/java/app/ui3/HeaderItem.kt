/*
 * Feed entry carrying a title and an optional Rubric3Ui.
 */
package app.ui3

import app.discount.Rubric3Ui

data class HeaderItem(
    val title: String,
    val rubric3Ui: Rubric3Ui?,
) : FeedEventBase()
