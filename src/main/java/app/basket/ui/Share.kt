/*
 * A UiAction that carries the text to share.
 */
package app.basket.ui

data class Share(val text: String) : UiAction
