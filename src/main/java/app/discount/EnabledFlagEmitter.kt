/*
 * Publishes the given enabled value to DefaultFlows.emptyFlowOne.
 */
package app.discount

internal class EnabledFlagEmitter(private val enabled: Boolean) {
  suspend operator fun invoke() {
    DefaultFlows.emptyFlowOne.emit(enabled)
  }
}
