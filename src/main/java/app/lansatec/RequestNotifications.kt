package app.lansatec

/**
 * Asks the user to allow notifications (the notification-request row of a section).
 */
object RequestNotifications : SectionEvent
