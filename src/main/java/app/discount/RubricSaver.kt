/*
 * Toggles a rubric in a caller-owned list, removing entries with its id when isMy is set and
 * appending it otherwise, then publishes the list and sends the change through TokenIdPagedFlow
 * into ListSink.secondarySink.
 */
package app.discount

import app.messaging.MessageUtils
import app.remote.flow.SearchServiceHolder
import app.remote.flow.TokenIdPagedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class RubricSaver(
  private val rubrics: java.util.ArrayList<Rubric3Ui>,
  private val rubric: Rubric3Ui
) {
  suspend operator fun invoke() {
    if (rubric.isMy) {
      rubrics.removeAll { it.id == rubric.id }
    } else {
      rubrics.add(rubric)
    }
    // Wraps the same list instead of a copy, so later edits to rubrics show through; isMy is
    // always false here.
    Rubric3Ui.rubricFlow.emit(RubricListState(isMy = false, list = rubrics))
    val api = SearchServiceHolder.instance
    val flowAdapter = TokenIdPagedFlow(
      rubric.id,
      MessageUtils.toBinaryString(!rubric.isMy),
    )
    val errorLoggingContinuation = ErrorLoggingContinuation(3, 1, null)

    flow<Any?> { flowAdapter.collect(this) }
      .catch { errorLoggingContinuation.invoke(this, it, null) }.collect(ListSink.secondarySink)
  }
}
