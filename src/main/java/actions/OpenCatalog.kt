package actions

/** Sent by compose/wrappers/EventDispatcher kind 0; nothing in the project creates that kind. */
data object OpenCatalog
