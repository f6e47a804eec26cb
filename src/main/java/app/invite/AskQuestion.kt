/*
 * UiMarker value carrying one subject string, deliverable through an onEvent callback.
 */
package app.invite

data class AskQuestion(
    val askQuestionSubject: String,
): UiMarker
