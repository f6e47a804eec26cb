package app.lansatec

/**
 * A tap that leads nowhere; dispatchers consume it without effect.
 */
object NoAction : SectionEvent
