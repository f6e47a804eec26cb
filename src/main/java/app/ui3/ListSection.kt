/*
 * Section title paired with a callback that runs the section's action.
 */
package app.ui3

class ListSection(
    val title: String,
    val content: () -> Unit,
)
