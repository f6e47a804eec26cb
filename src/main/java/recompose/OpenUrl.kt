/*
 * Action value that carries the URL string to open.
 */
package recompose

data class OpenUrl(
    val url: String
): Action
