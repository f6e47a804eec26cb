package app.discount

/**
 * RubricSaver always emits this with isMy false and the whole list.
 */
class RubricListState(
  val isMy: Boolean,
  val list: List<Rubric3Ui>
)
