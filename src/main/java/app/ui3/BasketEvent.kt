package app.ui3

/**
 * Asks the host to open the basket screen. Sent through RubricEditViewModel.events; the host
 * (ShowBasketCoroutine) shows the basket tab for each one, whatever else it carries.
 */
data object BasketEvent
