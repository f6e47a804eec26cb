package app.basket.ui

/**
 * An event the basket screen hands to its host (EventDispatcher kind 0): dismiss, search, open a
 * discount, open a link or share text.
 */
sealed interface UiAction

/**
 * Asks the host to close the basket sheet.
 */
data object BasketDismiss : UiAction
