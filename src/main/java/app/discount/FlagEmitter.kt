package app.discount

internal class FlagEmitter(private val enabled: Boolean) {
  /**
   * Publishes the value NotifEnabler later reads back as curEnabledApi.
   */
  suspend operator fun invoke() {
    DefaultFlows.emptyFlowTwo.emit(enabled)
  }
}
