package app.lansatec

/**
 * An event raised by the home sections (tabs and their pages); the screen's dispatcher opens the
 * screen, sheet or link it names.
 */
interface SectionEvent
