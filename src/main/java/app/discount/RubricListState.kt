/*
 * A rubric list snapshot with an isMy flag, as emitted on rubricFlow.
 */
package app.discount

class RubricListState(
  @JvmField
  val isMy: Boolean,
  @JvmField
  val list: List<Rubric3Ui>
)
