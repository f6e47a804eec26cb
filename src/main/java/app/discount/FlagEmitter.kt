package app.discount

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class FlagEmitter(private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
  /** The form Java callers launch as a coroutine block (SuspendErrorHandler); completion is unused. */
  constructor(enabled: Boolean, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(enabled)

  /** As a launched block: publishes the value, like invoke(). */
  override suspend fun invoke(p1: CoroutineScope) = invoke()

  /**
   * Publishes the value NotifEnabler later reads back as curEnabledApi.
   */
  suspend operator fun invoke() {
    DefaultFlows.emptyFlowTwo.emit(enabled)
  }
}
