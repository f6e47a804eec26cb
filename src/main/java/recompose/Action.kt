package recompose

/**
 * An event of the scans screen, handled by its dispatcher: close the sheet or open a URL.
 */
interface Action

/**
 * Closes the scans sheet.
 */
object CloseAction : Action
