package recompose

/** Sent by compose/wrappers/EventDispatcher kinds 4 and 5; nothing in the project creates those kinds. */
data object RecomposeAction
