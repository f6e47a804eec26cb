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
    val alertFlow: MutableSharedFlow<AlertUi> = MutableSharedFlow()
  }
}
