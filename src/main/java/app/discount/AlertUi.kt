package app.discount

import kotlinx.coroutines.flow.MutableSharedFlow

internal data class AlertUi(
  val title: String?,
  val message: String,
) {
  companion object {
    /**
     * With the default MutableSharedFlow there is no replay, so alerts emitted before any
     * collector subscribes are lost.
     */
    @JvmField
    val alertFlow: MutableSharedFlow<AlertUi> = MutableSharedFlow()

    /** Emits the alert from the app scope, so callers outside a coroutine can show it too. */
    @JvmStatic
    fun showMessage(title: String?, message: String) {
      app.messaging.MessageUtils.launchInAppScope { alertFlow.emit(AlertUi(title, message)) }
    }
  }
}
