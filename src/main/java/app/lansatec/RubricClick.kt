/*
 * SectionEvent for a rubric click, holding SectionViewModel and the full rubric list.
 */
package app.lansatec

import app.ui3.SectionViewModel

data class RubricClick(
    val vm: SectionViewModel,
    @JvmField
    val allRubrics: List<Any?>,
) : SectionEvent
