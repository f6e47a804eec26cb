/*
 * Share is an Action that carries the text to be shared.
 */
package actions

data class Share(val text: String) : Action
