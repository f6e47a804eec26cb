/*
 * A UiAction that carries the url string to open.
 */
package app.basket.ui

data class OpenUrl(val url: String) : UiAction
