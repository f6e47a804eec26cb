/*
 * A UiAction that carries the text for a basket search.
 */
package app.basket.ui

data class OpenBasketSearch(val text: String) : UiAction
