/*
 * A rubric with its rubric2 id, name and sort and its rubric1 sort; label depends on isMy, and
 * rubricFlow holds the current list state, which is null until it is set.
 */
package app.discount

import kotlinx.coroutines.flow.MutableStateFlow

data class Rubric3Ui(
  val id: Int,
  val name: String,
  @JvmField
  val sort: Int,
  val rubric2Id: String,
  val rubric2Name: String,
  @JvmField
  val rubric2Sort: Int,
  val rubric1Sort: Int,
  val isMy: Boolean,
) {
  val label = if (isMy) "в моих рубриках" else "+ в мои рубрики"
  companion object {
    val rubricFlow: MutableStateFlow<RubricListState?> = MutableStateFlow(null)
  }
}
