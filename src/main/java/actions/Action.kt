package actions

/**
 * An event the discount details screen hands to its dispatcher (open a URL, share, complain, open
 * the map or the image slider, show a similar discount, go back).
 */
interface Action

/**
 * Closes the details sheet.
 */
object ActionBack : Action
