/*
 * A section holding rubrics with a subtitle, an expanded state and an icon; its base action is a
 * SetTrueAction on action2.
 */
package app.discount

import kotlinx.coroutines.flow.MutableStateFlow

class TitledCard(
  title: String,
  val subtitle: String,
  val payload: List<Rubric3Ui>,
  val expanded: Boolean,
  val icon: app.bridge.AuthBridge,
  val action2: MutableStateFlow<Boolean>,
) : SectionBase(title, SetTrueAction(action2, 1))
