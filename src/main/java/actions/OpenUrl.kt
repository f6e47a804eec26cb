/*
 * OpenUrl is an Action that carries a single url string.
 */
package actions

data class OpenUrl(val url: String) : Action
