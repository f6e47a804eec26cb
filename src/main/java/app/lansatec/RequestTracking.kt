package app.lansatec

/**
 * Asks the user to allow tracking (the tracking-request row of a section, which only shows where
 * the platform asks for it: MainState.isIosTrackingEnabled).
 */
object RequestTracking : SectionEvent
