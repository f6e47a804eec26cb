/*
 * Publishes a title and message as an AlertUi on the shared alertFlow.
 */
package app.discount

internal class AlertEmitter(
  private val title: String,
  private val message: String,
) {
  suspend operator fun invoke() {
    val alertUi = AlertUi(title = title, message = message)
    AlertUi.alertFlow.emit(alertUi)
  }
}
