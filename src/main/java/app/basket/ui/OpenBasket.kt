package app.basket.ui

/** Sent by compose/wrappers/EventDispatcher's default kind; nothing in the project creates that kind. */
data object OpenBasket
