package app.discount

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * action2 is the same flow that is handed to SetTrueAction, so both observe one state.
 */
internal class TitledCard(
  title: String,
  val subtitle: String,
  val payload: List<DiscountUi2>,
  val expanded: Boolean,
  val icon: l7.g_2?,
  val action2: MutableStateFlow<Any?>,
) : SectionBase(title, SetTrueAction(action2, 1))
