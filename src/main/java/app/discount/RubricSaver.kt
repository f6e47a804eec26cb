package app.discount

import app.messaging.MessageUtils
import app.remote.flow.SearchServiceHolder
import app.remote.flow.TokenIdPagedFlow
import app.ui.FlowAdapter

internal class RubricSaver(
  private val rubrics: java.util.ArrayList<Rubric3Ui>,
  private val rubric: Rubric3Ui
) {
  /**
   * Toggles membership in place: if isMy, it removes all entries with this id, otherwise it
   * appends.
   */
  suspend operator fun invoke() {
    if (rubric.isMy) {
      rubrics.removeAll { it.id == rubric.id }
    } else {
      rubrics.add(rubric)
    }
    Rubric3Ui.rubricFlow.emit(RubricListState(isMy = false, list = rubrics))
    val api = SearchServiceHolder.service
    // The token encodes the new state, which is the inverse of isMy.
    val flowAdapter = TokenIdPagedFlow(
      id = rubric.id,
      token = MessageUtils.toBinaryString(!rubric.isMy),
      null,
    )
    val errorLoggingContinuation = ErrorLoggingContinuation(3, 1, null)

    zi.w(FlowAdapter(flowAdapter), errorLoggingContinuation).collect(ListSink.secondarySink)
  }
}
