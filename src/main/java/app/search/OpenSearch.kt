package app.search

/** Sent by compose/wrappers/EventDispatcher kind 6; nothing in the project creates that kind. */
data object OpenSearch
